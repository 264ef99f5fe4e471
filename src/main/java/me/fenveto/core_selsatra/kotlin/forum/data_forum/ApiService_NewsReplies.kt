/*
 * Extension functions on ServiceForum that wrap the reply endpoints of apiReply. Every call goes
 * through checkErrorA or checkErrorB with rxBus, then maps the Retrofit Response to a list, a
 * reply model or a success flag. Only the paged listing touches local storage.
 */
package me.fenveto.core_selsatra.kotlin.forum.data_forum

import com.selsatra.gen_models.createOrUpdate
import com.selsatra.gen_models.deleteByParentIdByType
import com.google.gson.JsonObject
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorA
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelReplies

fun ServiceForum.getListReplies(replyId: String?, forumId: String, page : Int, update: Boolean = true): Single<List<ModelReplies>> {
    // With a replyId, fetches just that reply and returns it as a one-item list, or an empty list
    // when the body is null. In that case page and update are ignored and nothing is stored.
    if (replyId != null) return apiReply.getReply(replyId, forumId).checkErrorB(rxBus, false).map { when(it.body()){ null -> listOf() else -> listOf(it.body()!!) } }
    return apiReply.getListReplies(forumId, page, 20).checkErrorA(rxBus).map {
        when(it.body()){
            null -> listOf()
            else -> {
                // When update is true, calls deleteByParentIdByType for this forum under
                // "TYPE_FORUM" before createOrUpdate saves the fetched page. The page is then
                // returned either way.
                if(update){
                    ModelReplies.deleteByParentIdByType(forumId, "TYPE_FORUM")
                    it.body()!!.createOrUpdate()
                }
                it.body()!!
            }
        }
    }
}

fun ServiceForum.deleteReply(replyId: String): Single<Boolean> {
    // Success means exactly HTTP 200. Any other status that reaches the map, such as 204, becomes
    // false.
    return apiReply.deleteReply(replyId).checkErrorB(rxBus).map { it.code() == 200 }
}

fun ServiceForum.likeReply(replyId: String, status: Boolean): Single<Boolean> {
    // A status of true adds the upvote and false removes it. Both report true only for HTTP 200.
    return when (status) {
        true -> apiReply.likeReplyAdd(replyId).checkErrorB(rxBus).map { it.code() == 200 }
        else -> apiReply.likeReplyDel(replyId).checkErrorB(rxBus).map { it.code() == 200 }
    }
}

fun ServiceForum.addReply(replyId: String?, forumId: String, text: String): Single<ModelReplies> {
    return apiReply.addReply(JsonObject().apply {
        // parent_id is added only when replyId is non-null, making the new reply nested. thread_id
        // carries the forum id.
        replyId?.apply { addProperty("parent_id", replyId) }
        addProperty("thread_id", forumId)
        addProperty("reply_text", text)
    }).checkErrorB(rxBus).map { it.body() }
}
