/*
 * Moxy view state for the what's-new screen. Each call becomes a command that is recorded by its
 * strategy and applied to every attached view.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/** The refreshing state and the list are replayed to a view that attaches later. */
class `ViewWhatNew$$State` : MvpViewState<ViewWhatNew>(), ViewWhatNew {
    override fun stateRefreshingView(state: Boolean) = run(StateRefreshingViewCommand(state))
    override fun setAdapterItems(items: List<Any>) = run(SetAdapterItemsCommand(items))
    override fun addAdapterItems(items: List<Any>) = run(AddAdapterItemsCommand(items))

    private fun run(command: ViewCommand<ViewWhatNew>) {
        mViewCommands.beforeApply(command)
        // Without an attached view, the command waits in the queue for replay.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) command.apply(view)
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest refreshing call is kept.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewWhatNew>("stateRefreshingView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewWhatNew) = mvpView.stateRefreshingView(state)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewWhatNew>("setAdapterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewWhatNew) = mvpView.setAdapterItems(items)
    }

    /**
     * Every appended page is kept while only the latest set remains. For example, set(p1),
     * add(p2), add(p3) replays all three, so a recreated view shows pages 1 to 3.
     */
    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewWhatNew>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewWhatNew) = mvpView.addAdapterItems(items)
    }
}
