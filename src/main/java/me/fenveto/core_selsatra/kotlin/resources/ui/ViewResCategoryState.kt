/*
 * Each method makes a command, lets the store record it and returns early when no view is
 * attached. Otherwise it calls the same method directly on each attached view before marking the
 * command applied. All commands use AddToEndStrategy, so nothing is merged or dropped. A view that
 * attaches later receives every call made so far, in order, and the queue grows with each call.
 */
package me.fenveto.core_selsatra.kotlin.resources.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/** Queues each call of ViewResCategory and replays it to views attached later. */
class `ViewResCategory$$State` : MvpViewState<ViewResCategory>(), ViewResCategory {

    /**
     * A later view opens search as many times as it was opened before.
     */
    override fun initSearch() {
        val command = InitSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initSearch()
        mViewCommands.afterApply(command)
    }

    /**
     * Replayed in order with initSearch, so a later view ends in whichever search state came last.
     */
    override fun closeSearch() {
        val command = CloseSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.closeSearch()
        mViewCommands.afterApply(command)
    }

    /**
     * A click passed through here is stored too, and a later view replays it as if clicked again.
     */
    override fun ivSearchViewClicked() {
        val command = IvSearchViewClickedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.ivSearchViewClicked()
        mViewCommands.afterApply(command)
    }

    /**
     * Every value is kept; true then false replays both, ending on false.
     */
    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * Every full list is kept along with the pages appended after it. Replay repeats each set and
     * append in order, rebuilding the last list after running through the earlier ones.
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
     * Each filter change, with its type, ids and key, is replayed in order, so the last one is
     * applied last.
     */
    override fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        val command = ChangeFilterCommand(type, list, customKey)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.changeFilter(type, list, customKey)
        mViewCommands.afterApply(command)
    }

    /**
     * enableAll and disableAll replay in call order, so the one called last is applied last.
     */
    override fun enableAll() {
        val command = EnableAllCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.enableAll()
        mViewCommands.afterApply(command)
    }

    override fun disableAll() {
        val command = DisableAllCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.disableAll()
        mViewCommands.afterApply(command)
    }

    /**
     * Argument-free commands are still separate objects, and AddToEnd keeps each one.
     */
    inner class InitSearchCommand() : ViewCommand<ViewResCategory>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResCategory) = mvpView.initSearch()
    }

    inner class CloseSearchCommand() : ViewCommand<ViewResCategory>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResCategory) = mvpView.closeSearch()
    }

    inner class IvSearchViewClickedCommand() : ViewCommand<ViewResCategory>("ivSearchViewClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResCategory) = mvpView.ivSearchViewClicked()
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewResCategory>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResCategory) = mvpView.stateRefreshingView(state)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewResCategory>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResCategory) = mvpView.setAdapterItems(items)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewResCategory>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResCategory) = mvpView.addAdapterItems(items)
    }

    /**
     * Holds the list it was given; the category presenter passes a copy, so a later selection does
     * not change a stored command.
     */
    inner class ChangeFilterCommand(val type: String, val list: ArrayList<String>, val customKey: String) : ViewCommand<ViewResCategory>("changeFilter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResCategory) = mvpView.changeFilter(type, list, customKey)
    }

    inner class EnableAllCommand() : ViewCommand<ViewResCategory>("enableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResCategory) = mvpView.enableAll()
    }

    inner class DisableAllCommand() : ViewCommand<ViewResCategory>("disableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResCategory) = mvpView.disableAll()
    }
}
