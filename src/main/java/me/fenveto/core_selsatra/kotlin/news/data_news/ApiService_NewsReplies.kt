/*
 * Extension functions on ServiceNews wrap the reply endpoints as RxJava Singles. Each passes the
 * response through checkErrorA or checkErrorB with rxBus before mapping it. Fetching returns
 * either one reply or a page of 20 and can refresh the stored copies. Delete and like calls report
 * success as a Boolean.
 */
package me.fenveto.core_selsatra.kotlin.news.data_news

import com.selsatra.gen_models.createOrUpdate
import com.selsatra.gen_models.deleteByParentIdByType
import com.google.gson.JsonObject
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorA
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelReplies

fun ServiceNews.getListReplies(replyId: String?, newsId: String, page: Int, update: Boolean = true): Single<List<ModelReplies>> {

    // A non-null replyId fetches only that reply as a one-element list, and an empty list if the
    // body is null; page and update are ignored.
    return if (replyId != null) {
        api.getReply(replyId, newsId).checkErrorB(rxBus, false).map {
            it.body()?.let {
                listOf(it)
            } ?: listOf()
        }
    } else {
        api.getListReplies(newsId, page, 20).checkErrorA(rxBus).map {
            it.body()?.let { list ->
                if (update) {
                    ModelReplies.deleteByParentIdByType(newsId, "TYPE_NEWS")
                    list.createOrUpdate()
                }
                list
            } ?: listOf()
        }
    }
}

fun ServiceNews.deleteReply(replyId: String): Single<Boolean> {
    return api.deleteReply(replyId).checkErrorB(rxBus).map {
        // Only status 200 counts as success, so a 204 maps to false rather than an error.
        it.code() == 200
    }
}

fun ServiceNews.likeReply(replyId: String, status: Boolean): Single<Boolean> {
    return if (status) {
        api.likeReplyAdd(replyId).checkErrorB(rxBus).map {
            it.code() == 200
        }
    } else {
        api.likeReplyDel(replyId).checkErrorB(rxBus).map {
            it.code() == 200
        }
    }
}

fun ServiceNews.addReply(replyId: String?, newsId: String, text: String): Single<ModelReplies> {
    val obj = JsonObject()
    // parent_id is sent only when answering another reply; a top-level reply leaves it out.
    replyId?.let {
        obj.addProperty("parent_id", it)
    }
    obj.addProperty("thread_id", newsId)
    obj.addProperty("reply_text", text)
    return api.addReply(obj).checkErrorB(rxBus).map {
        it.body()
    }
}
