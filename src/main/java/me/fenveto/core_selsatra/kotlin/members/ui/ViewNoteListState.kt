/*
 * Moxy view state for the note list. Every method builds a command, records it, and only then, if
 * any view is attached, calls each view and runs afterApply. AddToEndStrategy never drops a
 * command, so a view attaching later is brought up to date by replaying each recorded call in
 * order through the command's apply.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewNoteList$$State` : MvpViewState<ViewNoteList>(), ViewNoteList {

    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        // Because the command is recorded before the empty-view check, a call made while detached
        // is delivered on the next attach; the early return skips afterApply.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * Inner commands store the arguments so the call can be repeated exactly during replay.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewNoteList>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNoteList) = mvpView.stateRefreshingView(state)
    }

    /**
     * Example: setAdapterItems(N1) followed by addAdapterItems(N2) and addAdapterItems(N3) replays
     * to a reattached view as all three calls, in that order.
     */
    override fun setAdapterItems(items: List<Any>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewNoteList>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNoteList) = mvpView.setAdapterItems(items)
    }

    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewNoteList>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNoteList) = mvpView.addAdapterItems(items)
    }

    /**
     * Search commands are queued too, so a new view receives initSearch, ivSearchViewClicked and
     * closeSearch in whatever order they were first called.
     */
    override fun initSearch() {
        val command = InitSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initSearch()
        mViewCommands.afterApply(command)
    }

    inner class InitSearchCommand() : ViewCommand<ViewNoteList>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNoteList) = mvpView.initSearch()
    }

    override fun closeSearch() {
        val command = CloseSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.closeSearch()
        mViewCommands.afterApply(command)
    }

    inner class CloseSearchCommand() : ViewCommand<ViewNoteList>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNoteList) = mvpView.closeSearch()
    }

    override fun ivSearchViewClicked() {
        val command = IvSearchViewClickedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.ivSearchViewClicked()
        mViewCommands.afterApply(command)
    }

    inner class IvSearchViewClickedCommand() : ViewCommand<ViewNoteList>("ivSearchViewClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNoteList) = mvpView.ivSearchViewClicked()
    }
}
