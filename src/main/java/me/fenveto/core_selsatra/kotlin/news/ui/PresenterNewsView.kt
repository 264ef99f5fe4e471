package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.InjectViewState
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdNews
import me.fenveto.core_selsatra.kotlin.common.base.RxBusRepliesAnswer
import me.fenveto.core_selsatra.kotlin.common.base.RxBusRepliesUpdate
import me.fenveto.core_selsatra.kotlin.news.base.RxBusSendUpdateNewsPost
import me.fenveto.core_selsatra.kotlin.news.data_news.addReply

/**
 * A post [newsId] (its model comes through ModelByIdNews) with its comments: writing a comment or a
 * reply to [replyId] or to the reply chosen in the list, @mentions, and deleting the post.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterNewsView(
    val newsId: String,
    val replyId: String?,
    val enableAllComment: Boolean,
    val enableLikesButton: Boolean,
    val displayViews: Boolean,
    val displayLikes: Boolean,
    val displayCommentsCount: Boolean
) : BasePresenterKt<ViewNewsView>(), NewsActions {

    var isAllowComments = false

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}

    /** The post was edited: the screens showing it load it again, as their pull does. */
    @SubscribeRxBus
    fun subscribeEdited() = RxBusSubscribe(RxBusSendUpdateNewsPost::class.java) {
        if (it.newsId.toString() == newsId) attachedViews.filterIsInstance<ModelByIdNews>().forEach { view -> view.getModel(false) }
    }

    @SubscribeRxBus
    fun subscribeAnswer() = RxBusSubscribe(RxBusRepliesAnswer::class.java) { viewState.repliesAnswer(it.model) }

    /** Posts [text] as a comment, or as an answer to the reply [replyId]; the list shows it under its parent. */
    fun postAddReply(text: String, replyId: String? = null) {
        viewState.stateRefreshingView(true)
        addToUndisposable(dataManager.news.addReply(replyId, newsId, text).compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({
                mRxBus.post(RxBusRepliesUpdate(it))
                viewState.clearReply()
            }, {}))
    }

    /** The comments load again. */
    fun postUpdateReply() = mRxBus.post(RxBusRepliesUpdate())

    /** Members matching the @mention being typed. */
    fun searchMembers(queryToken: QueryToken) {
        addToUndisposable(dataManager.members.getListMembers(HashMap(), listOf(), queryToken.keywords, 1, false)
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe({ viewState.setAdapterItems(queryToken, it) }, {}))
    }

    fun deleteNews(id: String) {
        viewState.stateRefreshingView(true)
        addToUndisposable(dataManager.news.deleteNews(id).compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ viewState.afterDeleteNews() }, {}))
    }

    override fun isList() = false

    override fun isPublic() = true
}
