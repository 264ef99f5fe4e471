/*
 * Records and forwards the commands a presenter sends to a list screen with back navigation. Each
 * call becomes a command, is queued through beforeApply, and is then passed to every attached
 * view. All four commands use AddToEndStrategy, so calls made while no view is attached are kept
 * and replayed in order when one attaches.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewPollView$$State` : MvpViewState<ViewPollView>(), ViewPollView {

    /**
     * onBackClicked is queued like the other commands, so a back click sent with no view attached
     * still reaches the next view that attaches.
     */
    override fun onBackClicked() {
        val command = OnBackClickedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onBackClicked()
        mViewCommands.afterApply(command)
    }

    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * setAdapterItems and addAdapterItems are both appended. A replay repeats a set followed by
     * each later add in their original order: set(A), add(B), add(C) replays as those three calls.
     */
    override fun setAdapterItems(items: List<Any>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class OnBackClickedCommand : ViewCommand<ViewPollView>("onBackClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPollView) = mvpView.onBackClicked()
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewPollView>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPollView) = mvpView.stateRefreshingView(state)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewPollView>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPollView) = mvpView.setAdapterItems(items)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewPollView>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPollView) = mvpView.addAdapterItems(items)
    }
}
