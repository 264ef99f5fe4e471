package me.fenveto.core_selsatra.kotlin.forum.data_forum

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import com.selsatra.gen_models.annotations.GenExIs

/**
 * A forum category: post and reply counts, sponsor, pinned and followed flags and its last active
 * post (lastActiveForum).
 */
@Entity
@Db(version = 167)
class ModelCatPost(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("count")
    var count: String = "",
    @SerializedName("reply_count")
    var replyCount: String = "",
    @SerializedName("chapter_id")
    var chapterId: String = "",
    @SerializedName("sponsored_by")
    var sponsoredBy: String = "",
    @GenExIs
    @SerializedName("pin_to_top")
    var pinToTop: String = "",
    @GenExIs
    @SerializedName("follow")
    var follow: String = "",
    @GenExIs
    @SerializedName("empty_post_last")
    var emptyPostLast: String = "",
    @Ignore
    @SerializedName("lastActiveForum")
    var lastActiveForum: ModelCatPostLast = ModelCatPostLast()
) {

    @PrimaryKey
    var uid: String = ""

    companion object {
        /**
         * Sets the follow flag in memory only; callers store the model themselves.
         */
        fun setFollow(model: ModelCatPost, state: Boolean) {
            model.follow = if (state) "1" else "0"
        }
    }
}
