/*
 * Holds one discussion thread as a Room entity, with its DiscussionThreadKey in id. The user and
 * date fields read keys that hlMapper adds through the companion mapper. User.DisplayName becomes
 * userDisplayName. A LastPostDate that parses as yyyy-MM-dd'T'HH:mm:ss becomes its milliseconds
 * under lastPostDateTimestamp; one that does not parse adds no such key.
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
 * A discussion thread of a community (id is its thread key).
 */
@Entity
@Db(version = 167)
class ModelDiscussion(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("DiscussionThreadKey")
    var id: String = "",
    @SerializedName("CommunityKey")
    var communityKey: String = "",
    @SerializedName("DiscussionKey")
    var discussionKey: String = "",
    @SerializedName("Subject")
    var subject: String = "",
    @SerializedName("userDisplayName")
    var userDisplayName: String = "",
    @SerializedName("userPictureUrl")
    var userPictureUrl: String = "",
    @SerializedName("lastPostDateTimestamp")
    var lastPostDateTimestamp: String = "",
    @SerializedName("ReplyCount")
    var replyCount: String = ""
) {

    /**
     * Room keys rows by uid, not by id; uid starts empty.
     */
    @PrimaryKey
    var uid: String = ""

    companion object {
        @GenMapper
        fun mapper(jsonObject: JSONObject): JSONObject = hlMapper(jsonObject)
    }
}
