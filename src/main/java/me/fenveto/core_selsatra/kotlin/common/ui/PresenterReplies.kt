/*
 * Loads the replies of a news or forum post page by page, and likes or deletes a single reply.
 * isPublic is fixed at construction and decides, for every call, whether the news or the forum
 * source is used. Likes and deletes change the screen only after the server answers true. A bus
 * event either redraws one reply or reloads the list.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusRepliesUpdate
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelReplies
import me.fenveto.core_selsatra.kotlin.forum.data_forum.deleteReply
import me.fenveto.core_selsatra.kotlin.forum.data_forum.getListReplies
import me.fenveto.core_selsatra.kotlin.forum.data_forum.likeReply
import me.fenveto.core_selsatra.kotlin.news.data_news.deleteReply
import me.fenveto.core_selsatra.kotlin.news.data_news.getListReplies
import me.fenveto.core_selsatra.kotlin.news.data_news.likeReply

/**
 * The replies of the news post or forum post [id] ([type] TYPE_NEWS or TYPE_POST), page by page, or
 * only the reply [replyId]; a reply is liked, or deleted by its author, here.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterReplies(val id: String, val replyId: String?, val type: String) : BasePresenterKt<ViewReplies>() {

    /**
     * True only for TYPE_NEWS; every other type goes to the forum source.
     */
    val isPublic = type == FragmentReplies.TYPE_NEWS

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() = updateList()

    fun updateList() = updateListPage(1)

    fun updateListPage(page: Int) {
        // The single reply [replyId] comes whole on page 1; a later page would bring it again.
        if (replyId != null && page > 1) return
        viewState.stateRefreshingView(true)
        // Load errors are ignored and the current rows stay; doFinally still stops the refresh.
        addToUndisposable((if (isPublic) dataManager.news.getListReplies(replyId, id, page) else dataManager.forum.getListReplies(replyId, id, page))
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it) }, {}))
    }

    /** Likes [model], or unlikes it when liked. */
    fun likeReply(model: ModelReplies) {
        // Any upvote value other than "1" counts as not liked, so this call likes the reply.
        val like = model.upvote != "1"
        result(if (isPublic) dataManager.news.likeReply(model.id, like) else dataManager.forum.likeReply(model.id, like)) {
            model.upvote = if (like) "1" else "0"
            // An unreadable count counts as 0: "5" liked gives "6" and unliked gives "4"; "abc"
            // liked gives "1".
            model.upvoteCount = ((model.upvoteCount.toIntOrNull() ?: 0) + if (like) 1 else -1).toString()
            // The same model object is changed in place and then redrawn.
            viewState.updateItem(model)
        }
    }

    fun deleteReply(replyId: String) =
        result(if (isPublic) dataManager.news.deleteReply(replyId) else dataManager.forum.deleteReply(replyId)) { viewState.removeById(replyId) }

    /**
     * onDone runs only when the server returns true; false and errors leave the screen as it is.
     */
    private fun result(single: Single<Boolean>, onDone: () -> Unit) =
        addToUndisposable(single.compose(ThreadSchedulers.singleSchedulers()).subscribe({ if (it) onDone() }, {}))

    /**
     * A bus event with a model redraws that reply; one with a null model reloads from page 1.
     */
    @SubscribeRxBus
    fun subscribeUpdate() = RxBusSubscribe(RxBusRepliesUpdate::class.java) { it.model?.let { reply -> viewState.updateItem(reply) } ?: updateList() }
}
