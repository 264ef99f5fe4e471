package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import com.selsatra.gen_models.annotations.GenExIs
import com.selsatra.gen_models.annotations.GenMapper
import com.selsatra.gen_models.findByType
import java.io.Serializable
import org.json.JSONObject

/**
 * A member profile. Rows are kept per type: TYPE_ME (the signed-in user), TYPE_BY_ID (a viewed
 * profile) and TYPE_LIST (the last members list page).
 */
@Entity
@Db(version = 167)
class ModelMember(
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @GenArg
    @SerializedName("user_id")
    var userId: String = "",
    @GenArg
    var type: String = "",
    @SerializedName("fname")
    var fname: String = "",
    @SerializedName("lname")
    var lname: String = "",
    @SerializedName("user_name")
    var userName: String = "",
    @SerializedName("visible_username")
    var visibleUsername: String = "",
    @SerializedName("second_profile_row")
    var secondProfileRow: String = "",
    @SerializedName("third_profile_row")
    var thirdProfileRow: String = "",
    @SerializedName("location_profile_row")
    var locationProfileRow: String = "",
    @SerializedName("logo")
    var logo: String = "",
    @SerializedName("flag_text")
    var flagText: String = "",
    @SerializedName("flag_color_text")
    var flagColorText: String = "",
    @SerializedName("flag_color_bg")
    var flagColorBg: String = "",
    @SerializedName("guest")
    var guest: String = "",
    @GenExIs
    @SerializedName("member")
    var member: String = "",
    @SerializedName("user_lat")
    var userLat: String = "",
    @SerializedName("user_long")
    var userLong: String = "",
    @GenExIs
    @SerializedName("hide_location")
    var hideLocation: String = "",
    @SerializedName("hide_my_group")
    var hideMyGroup: String = "",
    @SerializedName("follow_note")
    var followNote: String = "",
    @SerializedName("follow_status")
    var followStatus: String = "",
    @SerializedName("user_logo_editable")
    var isUserLogoEditable: Boolean = false,
    @SerializedName("dmc_profile_qr")
    var dmcProfileQr: String = "",
    @SerializedName("bookmarks_count")
    var bookmarksCount: String = "",
    @SerializedName("notes_count")
    var notesCount: String = "",
    @Ignore
    @SerializedName("chapters")
    var chapters: List<ModelMemberChapter> = listOf(),
    @Ignore
    @SerializedName("public")
    var publicList: List<ModelMemberPublic> = listOf(),
    @Ignore
    @SerializedName("private")
    var privateList: List<ModelMemberPublic> = listOf(),
    @Ignore
    @SerializedName("qr_list")
    var qrList: List<ModelMemberQr> = listOf(),
    @Ignore
    @SerializedName("dmc_profile_fields")
    var dmcProfileFields: List<ModelMemberDms> = listOf(),
    @Ignore
    @SerializedName("user_card")
    var userCard: ModelMemberCard = ModelMemberCard(),
    // The fields of the profile's "update lines" (sent when expanded), edited in settings
    @Ignore
    @SerializedName("update_line1")
    var updateLine1: List<ModelMemberUpdateLine1> = listOf(),
    @Ignore
    @SerializedName("update_line2")
    var updateLine2: List<ModelMemberUpdateLine1> = listOf()
) : Serializable {

    @PrimaryKey
    var uid: String = ""

    val isGuest: Boolean get() = guest == "1"

    companion object {
        /**
         * The signed-in user as last stored, or null before the first profile load.
         */
        val me: ModelMember? get() = findByType("TYPE_ME").firstOrNull()
        @JvmName("getMeFun")
        fun getMe(): ModelMember? = me

        /**
         * True when the signed-in user asked to hide their group (chapter) filters.
         */
        val isHideMyGroup: Boolean get() = me?.hideMyGroup == "1"

        // The server sends only id for a member; userId (the key rows are looked up by) takes
        // that value unless the body names it itself.
        @GenMapper
        fun mapper(jsonObject: JSONObject): JSONObject {
            if (jsonObject.optString("user_id").isEmpty()) jsonObject.put("user_id", jsonObject.optString("id"))
            return jsonObject
        }
    }
}
