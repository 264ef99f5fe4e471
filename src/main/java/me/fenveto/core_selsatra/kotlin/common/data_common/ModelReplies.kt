package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import com.selsatra.gen_models.annotations.GenMapper
import org.json.JSONObject

/**
 * A reply (comment) to a news post or a forum post. parentId is the reply it answers, "0" for a
 * top-level reply; upvote is "1" when the user liked it; type tells news ("TYPE_NEWS") from forum ("TYPE_FORUM") replies.
 */
@Entity
@Db(version = 167)
class ModelReplies(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @GenArg
    @SerializedName("parent_id")
    var parentId: String = "0",
    @GenArg
    @SerializedName("type")
    var type: String = "",
    @SerializedName("reply_text")
    var replyText: String = "",
    @SerializedName("created")
    var created: String = "",
    @SerializedName("upvote_count")
    var upvoteCount: String = "0",
    @SerializedName("upvote")
    var upvote: String = "",
    @Ignore
    @SerializedName("user")
    var user: ModelRepliesUser = ModelRepliesUser()
) {

    @PrimaryKey
    var uid: String = ""

    companion object {
        // A reply names its post under thread_id (news) or forum_id (forum); that gives its type.
        @GenMapper
        fun mapper(jsonObject: JSONObject): JSONObject {
            if (jsonObject.has("thread_id")) jsonObject.put("type", "TYPE_NEWS")
            if (jsonObject.has("forum_id")) jsonObject.put("type", "TYPE_FORUM")
            return jsonObject
        }
    }
}
