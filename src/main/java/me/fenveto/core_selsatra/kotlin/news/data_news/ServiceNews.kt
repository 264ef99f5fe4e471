package me.fenveto.core_selsatra.kotlin.news.data_news

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import javax.inject.Inject
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorA
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@AutoInjectAppComponent
@AutoInjectServiceClass(entity = ApiNews::class)
class ServiceNews(val api: ApiNews) {

    @Inject
    lateinit var rxBus: RxBus

    init {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /** A page of the feed of [threadMenuId]; [filters] are the chips' keys, [tags] and [chapters] the chosen ids. */
    fun getListNews(threadMenuId: String, search: String?, filters: List<String>, tags: List<String>, chapters: List<String>, page: Int): Single<List<ModelNewsFeed>> =
        api.getListNews(threadMenuId, search, filters, tags, chapters, page, 20).checkErrorB(rxBus, false).map { it.body() ?: listOf() }

    fun getViewNews(threadMenuId: String, newsId: String): Single<ModelNewsFeed> =
        api.getViewNews(newsId, threadMenuId).checkErrorB(rxBus, false).map { it.body()!! }

    fun deleteNews(id: String): Single<Boolean> = api.deleteNews(id).checkErrorB(rxBus).map { it.isSuccessful }

    /** Saves a post of [threadMenuId] (new when it has no newsId) with the picked image [image] (parts "file" and "thumb"). */
    fun updateNews(threadMenuId: String?, request: RequestUpdateNews, image: List<MultipartBody.Part>): Single<ModelNewsFeed> {
        val fields = mutableMapOf("thread_menu_id" to (threadMenuId ?: ""), "news_type" to request.type, "user_id" to request.userId, "news_video" to request.video,
            "news_title" to request.title, "news_text" to request.text, "news_link" to request.link,
            "news_date" to request.date.toString(), "allow_comments" to request.allowComments.toString())
        request.chapterId?.let { fields["chapter_id"] = it }
        request.imageUrl?.let { fields["news_image"] = it }
        fields["tags"] = request.tags.joinToString(",")
        val parts = fields.mapValues { it.value.toRequestBody() }
        return (request.newsId?.let { api.updateNews(it, parts, image) } ?: api.addNews(parts, image)).checkErrorB(rxBus).map { it.body()!! }
    }

    /** Likes or unlikes the post [id] that [isLike] says is liked now; gives the new state. */
    fun changeLike(id: String, isLike: Boolean): Single<Boolean> =
        (if (isLike) api.likeDel(id) else api.likeAdd(id)).checkErrorB(rxBus).map { !isLike }

    /** Saves (bookmarks) or unsaves the post [id] that [isSave] says is saved now; gives the new state. */
    fun changeSave(id: String, isSave: Boolean): Single<Boolean> =
        (if (isSave) api.saveDel(id) else api.saveAdd(id)).checkErrorB(rxBus).map { !isSave }

    fun getListLikes(newsId: String, search: String?, page: Int): Single<List<ModelMember>> =
        api.getListLikes(newsId, search, page, 20).checkErrorA(rxBus).map { it.body() ?: listOf() }

    fun getPoll(pollId: String): Single<ModelNewsFeed> = api.getPoll(pollId).checkErrorB(rxBus).map { it.body()!! }

    /** Votes for the answers [ids] (and the typed [other] answer) of the poll [pollId]; gives the poll item with its results. */
    fun submitPoll(pollId: String, ids: List<Int>, other: String?): Single<ModelNewsFeed> =
        api.submitPoll(pollId, ids, other).checkErrorB(rxBus).map { it.body()!! }

    fun getListRss(feedId: String, page: Int): Single<List<ModelPodcast>> =
        api.getListRss(feedId, page, 20).checkErrorB(rxBus, false).map { it.body() ?: listOf() }

    fun getRss(id: String): Single<ModelPodcast> = api.getRss(id).checkErrorB(rxBus).map { it.body()!! }
}
