/*
 * Moxy view state for ViewRestorePassword. Each of its three methods builds a command, records it
 * in mViewCommands, and then calls the same method on every attached view. AddToEndStrategy
 * appends each command and never removes one. A view that attaches later, for example after
 * recreation, therefore replays the whole history: progress on, progress off, then success or the
 * error text, in the order the presenter sent them.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewRestorePassword$$State` : MvpViewState<ViewRestorePassword>(), ViewRestorePassword {
    override fun stateProgressBar(state: Boolean) {
        val stateProgressBarCommand = StateProgressBarCommand(state)
        // beforeApply runs even when no view is attached. This keeps the command for replay, while
        // the return skips only delivery and afterApply.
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

    /**
     * The error string is stored in the command, so a later view shows the same message.
     */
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
     * The Boolean is fixed per command, so replaying several of these restores each step in
     * sequence rather than only the latest value.
     */
    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewRestorePassword>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewRestorePassword) {
            mvpView.stateProgressBar(state)
        }
    }

    inner class SuccessCommand : ViewCommand<ViewRestorePassword>("success", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewRestorePassword) {
            mvpView.success()
        }
    }

    inner class ShowErrorCommand(val error: String) : ViewCommand<ViewRestorePassword>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewRestorePassword) {
            mvpView.showError(error)
        }
    }
}
