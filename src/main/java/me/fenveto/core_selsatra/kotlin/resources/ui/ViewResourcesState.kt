/*
 * Relays each ViewResources call from the presenter to every attached view, and records it as a
 * command so that a view attached later receives it again. Each override builds its matching inner
 * command, hands it to mViewCommands.beforeApply, calls the method on every view in mViews and
 * then reports afterApply. All commands use AddToEndStrategy, so they are replayed in the order
 * the calls were made. When no view is attached, the call only leaves its recorded command behind
 * and afterApply is skipped.
 */
package me.fenveto.core_selsatra.kotlin.resources.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/** Queues each call of ViewResources and replays it to views attached later. */
class `ViewResources$$State` : MvpViewState<ViewResources>(), ViewResources {

    /**
     * beforeApply comes first so the command is recorded even when no view is attached; without
     * it, a view that attaches later would miss the call.
     */
    override fun initSearch() {
        val command = InitSearchCommand()
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here: the recorded command is what carries the
        // call to the next view, and afterApply is not called.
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
     * Inherited from SimpleListView; the command keeps the state value, so a replay passes the
     * same true or false.
     */
    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the items list itself, not a copy, so changes made to that list after the
     * call are seen when it is replayed.
     */
    override fun setAdapterItems(items: List<Any>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    /**
     * Because every command is appended, a view attached later gets setAdapterItems and the
     * following addAdapterItems calls in the order they happened: set A, add B, add C replays as
     * A, then B, then C.
     */
    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    /**
     * type, list and customKey are stored in the command as passed; the list is the same ArrayList
     * object, so later edits to it show up on replay.
     */
    override fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        val command = ChangeFilterCommand(type, list, customKey)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.changeFilter(type, list, customKey)
        mViewCommands.afterApply(command)
    }

    /**
     * enableAll and disableAll are separate commands that are both kept in order, so a replay of
     * disable then enable ends with the view's enableAll call.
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
     * Also recorded: if the category is refused while no view is attached, the next view to attach
     * receives accessDenied on replay.
     */
    override fun accessDenied() {
        val command = AccessDeniedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.accessDenied()
        mViewCommands.afterApply(command)
    }

    override fun setCatName(catName: String) {
        val command = SetCatNameCommand(catName)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setCatName(catName)
        mViewCommands.afterApply(command)
    }

    override fun stateViewLoading(state: Boolean) {
        val command = StateViewLoadingCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateViewLoading(state)
        mViewCommands.afterApply(command)
    }

    /**
     * Each command pairs the method name given as its tag with AddToEndStrategy, and apply()
     * repeats the call on one view when the commands are replayed.
     */
    inner class InitSearchCommand() : ViewCommand<ViewResources>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResources) = mvpView.initSearch()
    }

    inner class CloseSearchCommand() : ViewCommand<ViewResources>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResources) = mvpView.closeSearch()
    }

    inner class IvSearchViewClickedCommand() : ViewCommand<ViewResources>("ivSearchViewClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResources) = mvpView.ivSearchViewClicked()
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewResources>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResources) = mvpView.stateRefreshingView(state)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewResources>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResources) = mvpView.setAdapterItems(items)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewResources>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResources) = mvpView.addAdapterItems(items)
    }

    inner class ChangeFilterCommand(val type: String, val list: ArrayList<String>, val customKey: String) : ViewCommand<ViewResources>("changeFilter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResources) = mvpView.changeFilter(type, list, customKey)
    }

    inner class EnableAllCommand() : ViewCommand<ViewResources>("enableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResources) = mvpView.enableAll()
    }

    inner class DisableAllCommand() : ViewCommand<ViewResources>("disableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResources) = mvpView.disableAll()
    }

    inner class AccessDeniedCommand() : ViewCommand<ViewResources>("accessDenied", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResources) = mvpView.accessDenied()
    }

    inner class SetCatNameCommand(val catName: String) : ViewCommand<ViewResources>("setCatName", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResources) = mvpView.setCatName(catName)
    }

    inner class StateViewLoadingCommand(val state: Boolean) : ViewCommand<ViewResources>("stateViewLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewResources) = mvpView.stateViewLoading(state)
    }
}
