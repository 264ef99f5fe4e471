/*
 * Holds one post of a discussion thread as a Room entity, with its DiscussionPostKey in id.
 * datePostedTimestamp comes from hlMapper, which the companion mapper runs: DatePosted starts with
 * "Date", so its parsed UTC milliseconds go under datePostedTimestamp. The user fields likewise
 * come from the flattened User object.
 */
package me.fenveto.core_selsatra.kotlin.hl.data_hl

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import com.selsatra.gen_models.annotations.GenMapper
import org.json.JSONObject

/**
 * A post of a discussion thread (id is its post key).
 */
@Entity
@Db(version = 167)
class ModelDiscussionReply(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("DiscussionPostKey")
    var id: String = "",
    @SerializedName("DiscussionKey")
    var discussionKey: String = "",
    @SerializedName("DiscussionThreadKey")
    var discussionThreadKey: String = "",
    @SerializedName("CommunityKey")
    var communityKey: String = "",
    @SerializedName("userDisplayName")
    var userDisplayName: String = "",
    @SerializedName("userPictureUrl")
    var userPictureUrl: String = "",
    @SerializedName("datePostedTimestamp")
    var datePostedTimestamp: String = "",
    @SerializedName("body")
    var body: String = "",
    @SerializedName("markup")
    var markup: String = ""
) {

    /**
     * uid, not id, is the Room primary key; it starts empty.
     */
    @PrimaryKey
    var uid: String = ""

    companion object {
        @GenMapper
        fun mapper(jsonObject: JSONObject): JSONObject = hlMapper(jsonObject)
    }
}
