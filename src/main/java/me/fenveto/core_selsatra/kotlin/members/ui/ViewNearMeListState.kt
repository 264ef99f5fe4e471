/*
 * Moxy view state for the near-me list. Each of its three calls is recorded in mViewCommands
 * before being forwarded to every attached view. AddToEndStrategy keeps them all for replay, in
 * order, to views that attach later.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewNearMeList$$State` : MvpViewState<ViewNearMeList>(), ViewNearMeList {

    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        // If no view is attached, the command is still recorded and the method returns before
        // afterApply.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * The inner commands keep the arguments so apply can repeat the call on a later view.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewNearMeList>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNearMeList) = mvpView.stateRefreshingView(state)
    }

    override fun setAdapterItems(items: List<Any>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewNearMeList>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNearMeList) = mvpView.setAdapterItems(items)
    }

    /**
     * Each batch stays queued: after setAdapterItems(A), addAdapterItems(B) and
     * addAdapterItems(C), a new view gets all three calls.
     */
    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewNearMeList>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNearMeList) = mvpView.addAdapterItems(items)
    }
}
