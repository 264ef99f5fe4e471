/*
 * Sends a reply through the forum addReply extension and announces it on the bus. It fetches
 * members matching an @mention query. It changes follow state through the service and reports the
 * outcome to a callback. Bus events show or hide the reply input and pass the reply to be answered
 * to the view. isList returns false, so the shared post card leaves its open-post listeners off
 * here.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import com.arellomobile.mvp.InjectViewState
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterPosts
import me.fenveto.core_selsatra.kotlin.common.base.RxBusRepliesAnswer
import me.fenveto.core_selsatra.kotlin.common.base.RxBusRepliesUpdate
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.forum.base.RxBusUpdateViewPostPublicHideInput
import me.fenveto.core_selsatra.kotlin.forum.base.RxBusUpdateViewPostPublicShowInput
import me.fenveto.core_selsatra.kotlin.forum.data_forum.addReply
import retrofit2.HttpException

/**
 * The post [postId] (only the reply [replyId] and its answers when given): replies, follow,
 * @mention suggestions. A reply the user chooses to answer comes as RxBusRepliesAnswer on the bus;
 * a reply sent goes out on the bus as RxBusRepliesUpdate, for the replies list.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterPostView(val postId: String, val replyId: String?) : BasePresenterKt<ViewPostView>(), CommonPresenterPosts {

    var isAllowComments = false
    var categoryId: String? = null

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}

    /** Answers the post, or the reply [replyId]. */
    fun postAddReply(text: String, replyId: String? = null) {
        // The refresh indicator also serves as the sending indicator and is cleared in doFinally
        // on both outcomes.
        viewState.stateRefreshingView(true)
        // The parameter, not the constructor's replyId, decides the target: null answers the post.
        // HttpException is not posted as a message, and other errors are.
        addToUndisposable(dataManager.forum.addReply(replyId, postId, text)
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({
                // The input is cleared only on success, so text that failed to send stays for
                // another try.
                viewState.clearReply()
                rxBus.post(RxBusRepliesUpdate(it))
            }, { if (it !is HttpException) rxBus.post(RxBusShowMessageError(it)) }))
    }

    /** Loads the post again (the replies list follows it). */
    fun postUpdateReply() = viewState.updateModel()

    /**
     * Always asks for page 1, with an empty filter map and list, only the query keywords, and
     * false as the last argument. Results go to the view paired with their query token. Errors are
     * dropped silently.
     */
    fun searchMembers(queryToken: QueryToken) {
        addToUndisposable(dataManager.members.getListMembers(hashMapOf(), emptyList(), queryToken.keywords, 1, false)
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe({ viewState.setAdapterItems(queryToken, it) }, {}))
    }

    /**
     * false makes AdapterPostsList skip the listeners that open the post.
     */
    override fun isList() = false

    /**
     * The callback gets the new state on success, for example true after following with isFollow
     * false, and null on any error.
     */
    override fun changeFollow(id: String, isFollow: Boolean, result: (Boolean?) -> Unit) {
        addToUndisposable(dataManager.forum.changeFollow(id, isFollow).compose(ThreadSchedulers.singleSchedulers()).subscribe({ result(it) }, { result(null) }))
    }

    /**
     * Another part of the screen asks for the reply input through this event.
     */
    @SubscribeRxBus
    fun subscribeShowInput() = RxBusSubscribe(RxBusUpdateViewPostPublicShowInput::class.java) { viewState.showInput() }

    @SubscribeRxBus
    fun subscribeHideInput() = RxBusSubscribe(RxBusUpdateViewPostPublicHideInput::class.java) { viewState.hideInput() }

    /**
     * The reply to answer is handed to the view, which prepares the input for it.
     */
    @SubscribeRxBus
    fun subscribeAnswer() = RxBusSubscribe(RxBusRepliesAnswer::class.java) { viewState.repliesAnswer(it.model) }
}
