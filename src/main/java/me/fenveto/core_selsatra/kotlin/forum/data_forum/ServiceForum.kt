package me.fenveto.core_selsatra.kotlin.forum.data_forum

import com.google.gson.JsonObject
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import javax.inject.Inject
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorA
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB

/**
 * Forum categories and posts; what the server sends is also stored, posts under the list they
 * were loaded for (a category id, or "0" for a post opened on its own). Replies are in
 * ApiService_NewsReplies.kt.
 */
@AutoInjectAppComponent
@AutoInjectServiceClass(entity = ApiForum::class)
class ServiceForum(val apiReply: ApiForum) {

    @Inject
    lateinit var rxBus: RxBus

    init {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    fun getListCategoryPosts(search: String, chapters: List<String>, page: Int, filter: String?): Single<List<ModelCatPost>> =
        apiReply.getListCategoryPosts(search, chapters, page, 20, filter).checkErrorA(rxBus).map { it.body().orEmpty().apply { createOrUpdate() } }

    fun getListPosts(categoryId: String, search: String, page: Int): Single<List<ModelPost>> =
        apiReply.getListPosts(categoryId, search, page, 20).checkErrorB(rxBus, false).map { it.body().orEmpty().onEach { post -> post.list = categoryId }.apply { createOrUpdate() } }

    fun getViewPost(id: String): Single<ModelPost> =
        apiReply.getViewPost(id).checkErrorB(rxBus, false).map { it.body()!!.apply { list = "0"; createOrUpdate() } }

    /** Follows the post when [isFollow] is false, else unfollows it; gives the new state. */
    fun changeFollow(id: String, isFollow: Boolean): Single<Boolean> =
        (if (isFollow) apiReply.delFollow(id) else apiReply.addFollow(id)).checkErrorB(rxBus).map { !isFollow }

    fun updateFollow(following: Boolean, threadCategoryId: String): Single<Boolean> =
        (if (following) apiReply.updateFollow(JsonObject().apply { addProperty("thread_category_id", threadCategoryId) })
        else apiReply.updateUnfollow(threadCategoryId)).checkErrorB(rxBus, false).map { following }

    fun addPost(fields: JsonObject): Single<ModelPost> = apiReply.forumAddPost(fields).checkErrorB(rxBus, false).map { it.body()!! }

    fun editPost(id: String, fields: JsonObject): Single<ModelPost> = apiReply.forumEditPost(id, fields).checkErrorB(rxBus, false).map { it.body()!! }
}
