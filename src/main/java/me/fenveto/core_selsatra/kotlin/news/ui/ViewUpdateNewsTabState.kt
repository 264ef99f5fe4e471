/*
 * Queues and forwards the four commands a presenter sends to the tab screen, each wrapped in a
 * command object that can be replayed. beforeApply records the command first. When no view is
 * attached, the method stops there, so the command reaches the next view only through replay. All
 * commands use AddToEndStrategy, so every call, including each progress change on and off, is kept
 * and replayed in call order.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed

class `ViewUpdateNewsTab$$State` : MvpViewState<ViewUpdateNewsTab>(), ViewUpdateNewsTab {

    /**
     * Progress is appended, not replaced: stateProgressBar(true) followed by
     * stateProgressBar(false) replays as both calls, so a late view ends on false only if that
     * call was actually made.
     */
    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    override fun updateSuccessfully(model: ModelNewsFeed) {
        val command = UpdateSuccessfullyCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateSuccessfully(model)
        mViewCommands.afterApply(command)
    }

    /**
     * getView takes no arguments and returns nothing here. It is still queued, so each call is
     * repeated for a view that attaches later.
     */
    override fun getView() {
        val command = GetViewCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.getView()
        mViewCommands.afterApply(command)
    }

    override fun onUpdateView(model: ModelNewsFeed, isDb: Boolean) {
        val command = OnUpdateViewCommand(model, isDb)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onUpdateView(model, isDb)
        mViewCommands.afterApply(command)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewUpdateNewsTab>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewUpdateNewsTab) = mvpView.stateProgressBar(state)
    }

    inner class UpdateSuccessfullyCommand(val model: ModelNewsFeed) : ViewCommand<ViewUpdateNewsTab>("updateSuccessfully", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewUpdateNewsTab) = mvpView.updateSuccessfully(model)
    }

    inner class GetViewCommand : ViewCommand<ViewUpdateNewsTab>("getView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewUpdateNewsTab) = mvpView.getView()
    }

    inner class OnUpdateViewCommand(val model: ModelNewsFeed, val isDb: Boolean) : ViewCommand<ViewUpdateNewsTab>("onUpdateView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewUpdateNewsTab) = mvpView.onUpdateView(model, isDb)
    }
}
