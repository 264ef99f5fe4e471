/*
 * Moxy view state for ViewLogin. It forwards each call to all attached views and keeps a command
 * for it in the queue, so views that attach later are brought up to date. Under AddToEndStrategy
 * nothing is replaced or dropped. For example, stateProgressBar(true) followed by
 * stateProgressBar(false) replays both to a new view, ending with the bar off. Repeated showError
 * calls likewise replay every error text in order.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewLogin$$State` : MvpViewState<ViewLogin>(), ViewLogin {
    override fun stateProgressBar(state: Boolean) {
        val stateProgressBarCommand = StateProgressBarCommand(state)
        // The command is queued before the empty-view return, so a progress change made between
        // detach and reattach still reaches the next view.
        mViewCommands.beforeApply(stateProgressBarCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.stateProgressBar(state)
        }
        mViewCommands.afterApply(stateProgressBarCommand)
    }

    override fun success() {
        val successCommand = SuccessCommand()
        mViewCommands.beforeApply(successCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.success()
        }
        mViewCommands.afterApply(successCommand)
    }

    override fun showError(error: String) {
        val showErrorCommand = ShowErrorCommand(error)
        mViewCommands.beforeApply(showErrorCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * Captures the flag at call time, so a replay passes the same value the live views got.
     */
    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewLogin>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLogin) {
            mvpView.stateProgressBar(state)
        }
    }

    inner class SuccessCommand : ViewCommand<ViewLogin>("success", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLogin) {
            mvpView.success()
        }
    }

    /**
     * Holds the error text so it can be shown again on views attached after the failure.
     */
    inner class ShowErrorCommand(val error: String) : ViewCommand<ViewLogin>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLogin) {
            mvpView.showError(error)
        }
    }
}
