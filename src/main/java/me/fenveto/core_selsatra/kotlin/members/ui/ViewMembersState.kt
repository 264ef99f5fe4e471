/*
 * Moxy view state for the members list. Every method first records a command in mViewCommands.
 * Only if views are attached does it forward the call to each of them and run afterApply.
 * AddToEndStrategy keeps all commands, so list, search and filter calls replay in their original
 * order, through the inner commands' apply, to any view that attaches later.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewMembers$$State` : MvpViewState<ViewMembers>(), ViewMembers {

    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        // Recording before the view check lets a call made while no view is attached still reach
        // the next view; the early return skips afterApply.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * The inner command classes hold the call's arguments so apply can repeat it during replay.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewMembers>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewMembers) = mvpView.stateRefreshingView(state)
    }

    /**
     * Example: setAdapterItems([m1, m2]) then addAdapterItems([m3]) replay to a reattached view as
     * those same two calls, in that order.
     */
    override fun setAdapterItems(items: List<Any>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewMembers>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewMembers) = mvpView.setAdapterItems(items)
    }

    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewMembers>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewMembers) = mvpView.addAdapterItems(items)
    }

    /**
     * Search commands stay queued too: initSearch, ivSearchViewClicked and closeSearch called in
     * turn replay in that same turn.
     */
    override fun initSearch() {
        val command = InitSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initSearch()
        mViewCommands.afterApply(command)
    }

    inner class InitSearchCommand() : ViewCommand<ViewMembers>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewMembers) = mvpView.initSearch()
    }

    override fun closeSearch() {
        val command = CloseSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.closeSearch()
        mViewCommands.afterApply(command)
    }

    inner class CloseSearchCommand() : ViewCommand<ViewMembers>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewMembers) = mvpView.closeSearch()
    }

    override fun ivSearchViewClicked() {
        val command = IvSearchViewClickedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.ivSearchViewClicked()
        mViewCommands.afterApply(command)
    }

    inner class IvSearchViewClickedCommand() : ViewCommand<ViewMembers>("ivSearchViewClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewMembers) = mvpView.ivSearchViewClicked()
    }

    override fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        // ChangeFilterCommand keeps the very ArrayList object it was given, so a replay passes
        // that list's contents as they are at replay time.
        val command = ChangeFilterCommand(type, list, customKey)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.changeFilter(type, list, customKey)
        mViewCommands.afterApply(command)
    }

    inner class ChangeFilterCommand(val type: String, val list: ArrayList<String>, val customKey: String) : ViewCommand<ViewMembers>("changeFilter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewMembers) = mvpView.changeFilter(type, list, customKey)
    }

    /**
     * enableAll and disableAll both stay queued. After disableAll then enableAll, a new view gets
     * both calls, with enableAll last.
     */
    override fun enableAll() {
        val command = EnableAllCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.enableAll()
        mViewCommands.afterApply(command)
    }

    inner class EnableAllCommand() : ViewCommand<ViewMembers>("enableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewMembers) = mvpView.enableAll()
    }

    override fun disableAll() {
        val command = DisableAllCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.disableAll()
        mViewCommands.afterApply(command)
    }

    inner class DisableAllCommand() : ViewCommand<ViewMembers>("disableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewMembers) = mvpView.disableAll()
    }
}
