/*
 * Moxy view state for the directory list: each call from the presenter becomes a command object
 * that is queued and then forwarded to the attached views. Each method builds its command and lets
 * mViewCommands record it by its strategy, then calls the same method on every view in mViews.
 * Every command uses AddToEndStrategy, so each call is appended and the whole queue is replayed in
 * order to a view that attaches later.
 */
package me.fenveto.core_selsatra.kotlin.directory.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewDirectory$$State` : MvpViewState<ViewDirectory>(), ViewDirectory {

    /**
     * beforeApply runs before the no-view check, so a call made while no view is attached is still
     * queued. The return then skips only the live dispatch and afterApply. For example,
     * stateRefreshingView(true) with mViews empty is stored and reaches the next view when it
     * attaches.
     */
    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the argument so that a replay to a later view passes the same value as the live call
     * did.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewDirectory>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDirectory) = mvpView.stateRefreshingView(state)
    }

    /**
     * Under AddToEnd, earlier list commands are not dropped. If set, add and add are called with
     * no view attached, all three replay on attach, so the list is rebuilt from the set call
     * onward.
     */
    override fun setAdapterItems(items: List<Any>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewDirectory>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDirectory) = mvpView.setAdapterItems(items)
    }

    /**
     * Queued page additions replay after the set call that came before them, so the queue order is
     * the order in which the list was built.
     */
    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewDirectory>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDirectory) = mvpView.addAdapterItems(items)
    }

    /**
     * initSearch and closeSearch are both kept, so a later view replays them in the order called
     * and ends in the last search state.
     */
    override fun initSearch() {
        val command = InitSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initSearch()
        mViewCommands.afterApply(command)
    }

    inner class InitSearchCommand() : ViewCommand<ViewDirectory>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDirectory) = mvpView.initSearch()
    }

    override fun closeSearch() {
        val command = CloseSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.closeSearch()
        mViewCommands.afterApply(command)
    }

    inner class CloseSearchCommand() : ViewCommand<ViewDirectory>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDirectory) = mvpView.closeSearch()
    }

    override fun ivSearchViewClicked() {
        val command = IvSearchViewClickedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.ivSearchViewClicked()
        mViewCommands.afterApply(command)
    }

    inner class IvSearchViewClickedCommand() : ViewCommand<ViewDirectory>("ivSearchViewClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDirectory) = mvpView.ivSearchViewClicked()
    }

    /**
     * The command holds the given ArrayList object itself, so changes made to that list after the
     * call are seen when the command is replayed.
     */
    override fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        val command = ChangeFilterCommand(type, list, customKey)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.changeFilter(type, list, customKey)
        mViewCommands.afterApply(command)
    }

    inner class ChangeFilterCommand(val type: String, val list: ArrayList<String>, val customKey: String) : ViewCommand<ViewDirectory>("changeFilter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDirectory) = mvpView.changeFilter(type, list, customKey)
    }

    /**
     * enableAll and disableAll are both queued, so a view attached later replays each call and is
     * left as the last one set it.
     */
    override fun enableAll() {
        val command = EnableAllCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.enableAll()
        mViewCommands.afterApply(command)
    }

    inner class EnableAllCommand() : ViewCommand<ViewDirectory>("enableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDirectory) = mvpView.enableAll()
    }

    override fun disableAll() {
        val command = DisableAllCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.disableAll()
        mViewCommands.afterApply(command)
    }

    inner class DisableAllCommand() : ViewCommand<ViewDirectory>("disableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDirectory) = mvpView.disableAll()
    }

    /**
     * This call is queued like the rest, so the filter chips are set up even on a view that
     * attaches after the chips list is known.
     */
    override fun initFilters() {
        val command = InitFiltersCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initFilters()
        mViewCommands.afterApply(command)
    }

    inner class InitFiltersCommand() : ViewCommand<ViewDirectory>("initFilters", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDirectory) = mvpView.initFilters()
    }
}
