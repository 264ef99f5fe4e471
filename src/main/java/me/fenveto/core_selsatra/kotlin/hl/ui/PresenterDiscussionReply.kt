/*
 * Sends one reply through dataManager.hl.addReply and reports the outcome: progress bar around the
 * request, the new reply on rxBusRoot then success, accessIsDenied on HTTP 403, and an error
 * message on rxBus for anything else.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import retrofit2.HttpException

/**
 * A reply to the post [discussionPostKey] of the discussion [discussionThreadKey]; once sent it goes
 * out on the root bus for the replies list.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterDiscussionReply(private val discussionKey: String, private val discussionPostKey: String, private val discussionThreadKey: String) :
    BasePresenterKt<ViewDiscussionReply>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}

    fun submitReply(text: String) {
        // Cleared in doFinally, on success and on error alike.
        viewState.stateProgressBar(true)
        addToUndisposable(dataManager.hl.addReply(discussionThreadKey, discussionKey, discussionPostKey, text)
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateProgressBar(false) }
            .subscribe({
                // PresenterDiscussionReplyList listens for ModelDiscussionReply on rxBusRoot,
                // keeps this reply and reloads its list.
                rxBusRoot.post(it)
                viewState.success()
            }, { if ((it as? HttpException)?.code() == 403) viewState.accessIsDenied() else rxBus.post(RxBusShowMessageError(it)) }))
    }
}
