/*
 * Moxy view state for the note viewer. Both calls are recorded in mViewCommands before being
 * forwarded to attached views. AddToEndStrategy keeps them for replay to views that attach later.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewNoteView$$State` : MvpViewState<ViewNoteView>(), ViewNoteView {

    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        // With no view attached, the call waits in the queue for the next one.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewNoteView>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNoteView) = mvpView.stateProgressBar(state)
    }

    /**
     * success stays queued after it runs, so each view that attaches afterwards receives success
     * again.
     */
    override fun success() {
        val command = SuccessCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.success()
        mViewCommands.afterApply(command)
    }

    inner class SuccessCommand() : ViewCommand<ViewNoteView>("success", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNoteView) = mvpView.success()
    }
}
