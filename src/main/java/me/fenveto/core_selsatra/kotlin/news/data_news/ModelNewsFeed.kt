package me.fenveto.core_selsatra.kotlin.news.data_news

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import com.selsatra.gen_models.annotations.GenExIs
import com.selsatra.gen_models.annotations.GenMapper
import com.selsatra.gen_models.createOrUpdate
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPoll
import org.json.JSONObject

/**
 * A post of a news feed (newsType "1" image, "2" video, "3" ...), a poll or a forum post shown in
 * the feed. list is the list it was cached for ("0" = opened on its own) and type its kind ("news").
 * newsFollows holds the ids of the users who saved it, comma-separated.
 */
@Entity
@Db(version = 167)
class ModelNewsFeed(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @GenArg
    var list: String = "",
    @GenArg
    var type: String = "",
    @SerializedName("thread_menu_id")
    var threadMenuId: String = "",
    @SerializedName("user_id")
    var userId: String = "",
    @SerializedName("news_type")
    var newsType: String = "",
    @SerializedName("news_title")
    var newsTitle: String = "",
    @SerializedName("news_text")
    var newsText: String = "",
    @SerializedName("news_image")
    var newsImage: String = "",
    @SerializedName("news_video")
    var newsVideo: String = "",
    @SerializedName("news_video_code")
    var newsVideoCode: String = "",
    @SerializedName("news_link")
    var newsLink: String = "",
    @SerializedName("news_date")
    var newsDate: String = "",
    @SerializedName("created")
    var created: String = "",
    @SerializedName("chapter_id")
    var chapterId: String = "",
    @SerializedName("forum_text")
    var forumText: String = "",
    @GenExIs
    @SerializedName("allow_comments")
    var allowComments: String = "",
    @SerializedName("sponsored_by")
    var sponsoredBy: String = "",
    @SerializedName("pin_to_top")
    var pinToTop: String = "",
    @SerializedName("views_count")
    var viewsCount: String = "",
    @SerializedName("upvote_count")
    var upvoteCount: String = "",
    @SerializedName("comment_count")
    var commentCount: String = "",
    @GenExIs
    @SerializedName("like")
    var like: String = "",
    @SerializedName("news_follows")
    var newsFollows: String = "",
    @SerializedName("is_save")
    var isSave: Boolean = false,
    @SerializedName("num_of_answers")
    var numOfAnswersInt: Int = 0,
    @Ignore
    @SerializedName("tags")
    var tags: MutableList<ModelNewsFeedNewsTag> = mutableListOf(),
    @Ignore
    @SerializedName("uploads")
    var uploads: List<ModelNewsFeedUpload> = listOf(),
    @Ignore
    @SerializedName("user")
    var user: ModelNewsFeedUser = ModelNewsFeedUser(),
    @Ignore
    @SerializedName("poll")
    var poll: ModelAgendaPoll = ModelAgendaPoll(),
    @Ignore
    @SerializedName("chapter")
    var chapter: ModelNewsFeedNewsChapter = ModelNewsFeedNewsChapter(),
    @Ignore
    @SerializedName("category")
    var category: ModelNewsFeedForumCategory = ModelNewsFeedForumCategory()
) {

    @PrimaryKey
    var uid: String = ""

    val followUserIds: MutableList<String>
        get() = newsFollows.split(",").filter { it.isNotEmpty() }.toMutableList()

    /**
     * Stores this post as the copy opened on its own (list "0", type "news").
     */
    fun savePublic() {
        list = "0"
        type = "news"
        createOrUpdate()
    }

    companion object {
        // An object field the server sends as an empty array (no value) is dropped, so the model keeps
        // its empty default.
        @GenMapper
        fun mapper(jsonObject: JSONObject): JSONObject {
            listOf("user", "poll", "chapter", "category").forEach { if (jsonObject.optJSONArray(it) != null) jsonObject.remove(it) }
            return jsonObject
        }
    }
}
