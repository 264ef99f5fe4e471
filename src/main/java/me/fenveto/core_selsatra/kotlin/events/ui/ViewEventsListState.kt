/*
 * Fans the eleven ViewEventsList calls out to every attached view and records each one as a
 * command in mViewCommands. Every method follows one order: build the command, file it with
 * beforeApply, return if mViews is null or empty, call each view, then afterApply. Because filing
 * comes before the view check, calls made while no view is attached still reach a view when it
 * attaches, replayed in the order they were made. Commands without arguments, such as
 * EnableAllCommand, carry only their class and tag.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.prolificinteractive.materialcalendarview.CalendarDay

/** Queues each call of ViewEventsList and replays it to views attached later. */
class `ViewEventsList$$State` : MvpViewState<ViewEventsList>(), ViewEventsList {

    override fun initSearch() {
        val command = InitSearchCommand()
        // With AddToEndStrategy, initSearch followed by closeSearch are both kept, so a new view
        // opens search and then closes it rather than seeing only the last call.
        mViewCommands.beforeApply(command)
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

    override fun stateRefreshingView(state: Boolean) {
        // A refresh that went true and then false is replayed as both calls, so the view ends on
        // the false one.
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    override fun setAdapterItems(items: List<Any>) {
        // The command holds this list object itself, so changing the list after the call alters
        // what a later view receives.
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

    override fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        // type, list and customKey are stored as given; the ArrayList is shared with the caller,
        // not copied, so later edits to it reach replays.
        val command = ChangeFilterCommand(type, list, customKey)
        mViewCommands.beforeApply(command)
        // Returning here also skips afterApply, so that step runs only when at least one view
        // exists.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.changeFilter(type, list, customKey)
        mViewCommands.afterApply(command)
    }

    override fun enableAll() {
        val command = EnableAllCommand()
        // enableAll and disableAll are separate commands kept in call order, so a view attaching
        // after enableAll, disableAll, enableAll receives all three in that order.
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

    override fun stateChangeEvent(model: Any) {
        // model is typed Any, so any object is queued and forwarded without a check, and each view
        // must handle whatever type arrives.
        val command = StateChangeEventCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateChangeEvent(model)
        mViewCommands.afterApply(command)
    }

    override fun selectDate(calendarDay: CalendarDay, timeZone: String?) {
        // timeZone may be null and goes to the views and the command unchanged; the CalendarDay is
        // held by reference for replay.
        val command = SelectDateCommand(calendarDay, timeZone)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        // Each view in mViews gets the same day and time zone, one after another.
        for (view in mViews) view.selectDate(calendarDay, timeZone)
        mViewCommands.afterApply(command)
    }

    inner class InitSearchCommand() : ViewCommand<ViewEventsList>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventsList) = mvpView.initSearch()
    }

    inner class CloseSearchCommand() : ViewCommand<ViewEventsList>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventsList) = mvpView.closeSearch()
    }

    inner class IvSearchViewClickedCommand() : ViewCommand<ViewEventsList>("ivSearchViewClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventsList) = mvpView.ivSearchViewClicked()
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewEventsList>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventsList) = mvpView.stateRefreshingView(state)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewEventsList>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventsList) = mvpView.setAdapterItems(items)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewEventsList>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventsList) = mvpView.addAdapterItems(items)
    }

    inner class ChangeFilterCommand(val type: String, val list: ArrayList<String>, val customKey: String) : ViewCommand<ViewEventsList>("changeFilter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventsList) = mvpView.changeFilter(type, list, customKey)
    }

    inner class EnableAllCommand() : ViewCommand<ViewEventsList>("enableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventsList) = mvpView.enableAll()
    }

    inner class DisableAllCommand() : ViewCommand<ViewEventsList>("disableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventsList) = mvpView.disableAll()
    }

    inner class StateChangeEventCommand(val model: Any) : ViewCommand<ViewEventsList>("stateChangeEvent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventsList) = mvpView.stateChangeEvent(model)
    }

    inner class SelectDateCommand(val calendarDay: CalendarDay, val timeZone: String?) : ViewCommand<ViewEventsList>("selectDate", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventsList) = mvpView.selectDate(calendarDay, timeZone)
    }
}
