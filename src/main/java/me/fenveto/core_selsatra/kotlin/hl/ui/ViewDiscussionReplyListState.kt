/*
 * Keeps the calls a presenter makes on the discussion-reply list and passes them to the views in
 * mViews, for stateRefreshingView, setAdapterItems and addAdapterItems. Each method builds an
 * inner ViewCommand, queues it through mViewCommands.beforeApply, calls the views if any are
 * attached and then calls afterApply. With AddToEndStrategy every call is appended, and the queue
 * is replayed in order to a view that attaches.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewDiscussionReplyList$$State` : MvpViewState<ViewDiscussionReplyList>(), ViewDiscussionReplyList {
    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewDiscussionReplyList>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionReplyList) = mvpView.stateRefreshingView(state)
    }

    override fun setAdapterItems(items: List<Any>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewDiscussionReplyList>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionReplyList) = mvpView.setAdapterItems(items)
    }

    /**
     * Example: setAdapterItems(L1) then addAdapterItems(L2) are both kept, so a view that attaches
     * after both calls gets L1 set and then L2 added, in that order.
     */
    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewDiscussionReplyList>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionReplyList) = mvpView.addAdapterItems(items)
    }
}
