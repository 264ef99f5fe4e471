/*
 * Queues the commands meant for ViewShareGroupList views and runs each one at once on any attached
 * view. All four commands use AddToEndStrategy, so a view that attaches later replays them in call
 * order, and nothing queued is dropped. Calls made while no view is attached are kept for that
 * replay.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewShareGroupList$$State` : MvpViewState<ViewShareGroupList>(), ViewShareGroupList {

    /**
     * Done is queued like the list commands, so a view that attaches later gets onClickSave
     * replayed too.
     */
    override fun onClickSave() {
        val command = OnClickSaveCommand()
        mViewCommands.beforeApply(command)
        // With no view attached, the click waits in the queue for the next attach.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onClickSave()
        mViewCommands.afterApply(command)
    }

    /**
     * Each on and off is queued; the last one replayed sets the refresh state.
     */
    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * Replay runs this before the later addAdapterItems calls, rebuilding the pages in order.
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
     * Has no arguments; apply only repeats the call on the given view.
     */
    inner class OnClickSaveCommand : ViewCommand<ViewShareGroupList>("onClickSave", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewShareGroupList) = mvpView.onClickSave()
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewShareGroupList>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewShareGroupList) = mvpView.stateRefreshingView(state)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewShareGroupList>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewShareGroupList) = mvpView.setAdapterItems(items)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewShareGroupList>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewShareGroupList) = mvpView.addAdapterItems(items)
    }
}
