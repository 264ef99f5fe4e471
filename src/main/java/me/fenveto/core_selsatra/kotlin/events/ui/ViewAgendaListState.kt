/*
 * Implements every ViewAgendaList call the same way: it wraps the arguments in a command, queues
 * it with AddToEndStrategy, then calls the method on each attached view. AddToEndStrategy appends
 * and never drops, so the queue holds every call in order, and a newly attached view gets them all
 * replayed. For example, stateRefreshingView(true), setAdapterItems(page 1), addAdapterItems(page
 * 2) and stateRefreshingView(false) leave four commands. A recreated screen then rebuilds the same
 * list and ends with the indicator off. The queue keeps growing with each call for the life of the
 * state.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/** Queues each call of ViewAgendaList and replays it to views attached later. */
class `ViewAgendaList$$State` : MvpViewState<ViewAgendaList>(), ViewAgendaList {

    override fun initSearch() {
        val command = InitSearchCommand()
        // Queuing comes first, so the command is kept even when no view is attached.
        mViewCommands.beforeApply(command)
        // With no view, the method returns after queuing. The call waits for the next attach, and
        // afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initSearch()
        // afterApply lets the strategy adjust the queue after delivery; AddToEndStrategy leaves
        // the queue unchanged.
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

    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the items list by reference, so later changes to that list object show up
     * on replay.
     */
    override fun setAdapterItems(items: List<Any>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    /**
     * Each added page stays queued even after a later setAdapterItems, so replay repeats every set
     * and add in call order.
     */
    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    /**
     * This form takes only a type and a list, and the list is stored as given, not copied.
     */
    override fun changeFilter(type: String, list: ArrayList<String>) {
        val command = ChangeFilterCommand(type, list)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.changeFilter(type, list)
        mViewCommands.afterApply(command)
    }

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
     * Every update stays queued, so updating one row ten times replays ten updates.
     */
    override fun updateItem(model: Any) {
        val command = UpdateItemCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateItem(model)
        mViewCommands.afterApply(command)
    }

    /**
     * Queued like the rest, so initFilterChips runs again on every replay with the value it was
     * first given.
     */
    override fun initFilterChips(isTracksAvailable: Boolean) {
        val command = InitFilterChipsCommand(isTracksAvailable)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initFilterChips(isTracksAvailable)
        mViewCommands.afterApply(command)
    }

    /**
     * Each command stores its arguments and calls the matching view method on replay. The tag
     * string names the command, and AddToEndStrategy keeps every command whatever its tag.
     */
    inner class InitSearchCommand() : ViewCommand<ViewAgendaList>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaList) = mvpView.initSearch()
    }

    inner class CloseSearchCommand() : ViewCommand<ViewAgendaList>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaList) = mvpView.closeSearch()
    }

    inner class IvSearchViewClickedCommand() : ViewCommand<ViewAgendaList>("ivSearchViewClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaList) = mvpView.ivSearchViewClicked()
    }

    /**
     * state is captured at call time, so replay shows each change of the indicator, not only the
     * last.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewAgendaList>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaList) = mvpView.stateRefreshingView(state)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewAgendaList>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaList) = mvpView.setAdapterItems(items)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewAgendaList>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaList) = mvpView.addAdapterItems(items)
    }

    inner class ChangeFilterCommand(val type: String, val list: ArrayList<String>) : ViewCommand<ViewAgendaList>("changeFilter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaList) = mvpView.changeFilter(type, list)
    }

    inner class EnableAllCommand() : ViewCommand<ViewAgendaList>("enableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaList) = mvpView.enableAll()
    }

    inner class DisableAllCommand() : ViewCommand<ViewAgendaList>("disableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaList) = mvpView.disableAll()
    }

    inner class UpdateItemCommand(val model: Any) : ViewCommand<ViewAgendaList>("updateItem", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaList) = mvpView.updateItem(model)
    }

    inner class InitFilterChipsCommand(val isTracksAvailable: Boolean) : ViewCommand<ViewAgendaList>("initFilterChips", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaList) = mvpView.initFilterChips(isTracksAvailable)
    }
}
