/*
 * Moxy view state for the note editor. stateProgressBar is recorded, forwarded to attached views
 * and, under AddToEndStrategy, kept for replay.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewNoteUpdate$$State` : MvpViewState<ViewNoteUpdate>(), ViewNoteUpdate {

    /**
     * Every toggle is kept: true then false replays to a new view as both calls, ending with
     * false.
     */
    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewNoteUpdate>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNoteUpdate) = mvpView.stateProgressBar(state)
    }
}
