/*
 * Moxy view state for ViewAppropriateView: each call is recorded as a command, then forwarded to
 * every attached view.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewAppropriateView$$State` : MvpViewState<ViewAppropriateView>(), ViewAppropriateView {

    override fun success() {
        val command = SuccessCommand()
        // AddToEndStrategy appends the command to the queue, so it is replayed to a view that
        // attaches later.
        mViewCommands.beforeApply(command)
        // With no view attached the call stops here, but the command stays queued.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.success()
        mViewCommands.afterApply(command)
    }

    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    inner class SuccessCommand : ViewCommand<ViewAppropriateView>("success", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAppropriateView) = mvpView.success()
    }

    /**
     * Keeps the flag so that a replay passes the same value.
     */
    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewAppropriateView>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAppropriateView) = mvpView.stateProgressBar(state)
    }
}
