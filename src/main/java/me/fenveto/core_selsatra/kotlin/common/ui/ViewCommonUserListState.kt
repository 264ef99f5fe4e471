/*
 * Queues the commands meant for ViewCommonUserList views and runs each one at once on all attached
 * views. Every command uses AddToEndStrategy, so a view that attaches later replays the whole
 * history in order, including each time search was opened and closed. Calls made with no view
 * attached are kept and run on attach.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewCommonUserList$$State` : MvpViewState<ViewCommonUserList>(), ViewCommonUserList {

    /**
     * Opening, closing and the search icon tap are queued like the list commands, so a new view
     * opens and closes its search again in the same order.
     */
    override fun initSearch() {
        val command = InitSearchCommand()
        mViewCommands.beforeApply(command)
        // With no view attached, the command waits in the queue for the next attach.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initSearch()
        mViewCommands.afterApply(command)
    }

    override fun closeSearch() {
        val command = CloseSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.closeSearch()
        mViewCommands.afterApply(command)
    }

    override fun ivSearchViewClicked() {
        val command = IvSearchViewClickedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.ivSearchViewClicked()
        mViewCommands.afterApply(command)
    }

    /**
     * Every refresh on and off is queued; replay ends on the last state sent.
     */
    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * Replay runs this before the addAdapterItems calls that followed it, so pages come back in
     * order.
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

    /**
     * Holds no arguments; the command only repeats the call when replayed.
     */
    inner class InitSearchCommand : ViewCommand<ViewCommonUserList>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommonUserList) = mvpView.initSearch()
    }

    inner class CloseSearchCommand : ViewCommand<ViewCommonUserList>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommonUserList) = mvpView.closeSearch()
    }

    inner class IvSearchViewClickedCommand : ViewCommand<ViewCommonUserList>("ivSearchViewClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommonUserList) = mvpView.ivSearchViewClicked()
    }

    /**
     * Keeps the flag it was made with, so the replayed state is the one from that call.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewCommonUserList>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommonUserList) = mvpView.stateRefreshingView(state)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewCommonUserList>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommonUserList) = mvpView.setAdapterItems(items)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewCommonUserList>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommonUserList) = mvpView.addAdapterItems(items)
    }
}
