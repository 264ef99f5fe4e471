/*
 * Queues the presenter's calls for the reply-writing screen and forwards them to the attached
 * views: progress state, access denial, going back and success. Each method wraps its call in an
 * inner ViewCommand and hands it to mViewCommands.beforeApply. It skips the views when none are
 * attached, and otherwise calls each one before afterApply. All commands use AddToEndStrategy, so
 * they are kept in call order and replayed to a view that attaches.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewDiscussionReply$$State` : MvpViewState<ViewDiscussionReply>(), ViewDiscussionReply {
    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        // With no view attached the method returns early; the command is already in the queue, so
        // the call is not lost.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewDiscussionReply>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionReply) = mvpView.stateProgressBar(state)
    }

    override fun accessIsDenied() {
        val command = AccessIsDeniedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.accessIsDenied()
        mViewCommands.afterApply(command)
    }

    inner class AccessIsDeniedCommand : ViewCommand<ViewDiscussionReply>("accessIsDenied", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionReply) = mvpView.accessIsDenied()
    }

    override fun onBack() {
        val command = OnBackCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onBack()
        mViewCommands.afterApply(command)
    }

    inner class OnBackCommand : ViewCommand<ViewDiscussionReply>("onBack", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionReply) = mvpView.onBack()
    }

    /**
     * success, like accessIsDenied and onBack, stays queued after it is delivered. A view that
     * attaches later receives it again on replay, after any earlier commands such as
     * stateProgressBar(true) and stateProgressBar(false).
     */
    override fun success() {
        val command = SuccessCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.success()
        mViewCommands.afterApply(command)
    }

    inner class SuccessCommand : ViewCommand<ViewDiscussionReply>("success", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionReply) = mvpView.success()
    }
}
