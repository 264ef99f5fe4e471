/*
 * Stores the presenter's calls for the discussion screen (going back, progress state and
 * collapsing) and forwards each one to the views in mViews. Each call becomes an inner ViewCommand
 * queued by mViewCommands.beforeApply. The views are called only when at least one is attached,
 * and then afterApply runs. AddToEndStrategy keeps the commands in call order for replay to a view
 * that attaches.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewDiscussionView$$State` : MvpViewState<ViewDiscussionView>(), ViewDiscussionView {
    override fun onBack() {
        val command = OnBackCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onBack()
        mViewCommands.afterApply(command)
    }

    inner class OnBackCommand : ViewCommand<ViewDiscussionView>("onBack", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionView) = mvpView.onBack()
    }

    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewDiscussionView>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionView) = mvpView.stateProgressBar(state)
    }

    /**
     * Each collapsing(status) call is kept, so collapsing(true) then collapsing(false) replay as
     * true then false, and a late view ends on false.
     */
    override fun collapsing(status: Boolean) {
        val command = CollapsingCommand(status)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.collapsing(status)
        mViewCommands.afterApply(command)
    }

    inner class CollapsingCommand(val status: Boolean) : ViewCommand<ViewDiscussionView>("collapsing", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionView) = mvpView.collapsing(status)
    }
}
