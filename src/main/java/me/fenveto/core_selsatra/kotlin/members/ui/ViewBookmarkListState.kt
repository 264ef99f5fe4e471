/*
 * Moxy view state for the bookmark list. Each method wraps its call in a command, records it in
 * mViewCommands, then forwards the call to every attached view. Under AddToEndStrategy every
 * command stays queued. A view that attaches later therefore receives all earlier calls again, in
 * their original order, through each command's apply.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewBookmarkList$$State` : MvpViewState<ViewBookmarkList>(), ViewBookmarkList {

    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        // Recording comes first so the command is kept even when no view is attached and the
        // method returns below; in that case afterApply is skipped.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * The inner command classes carry the call's arguments so apply can repeat the call on a view
     * that attaches later.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewBookmarkList>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewBookmarkList) = mvpView.stateRefreshingView(state)
    }

    /**
     * Example: setAdapterItems(A) then addAdapterItems(B) reach a reattached view as the same two
     * calls in that order. The queue grows with each call.
     */
    override fun setAdapterItems(items: List<Any>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewBookmarkList>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewBookmarkList) = mvpView.setAdapterItems(items)
    }

    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewBookmarkList>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewBookmarkList) = mvpView.addAdapterItems(items)
    }

    /**
     * The search calls are kept as well, so initSearch followed by closeSearch replays to a new
     * view as initSearch, then closeSearch.
     */
    override fun initSearch() {
        val command = InitSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initSearch()
        mViewCommands.afterApply(command)
    }

    inner class InitSearchCommand() : ViewCommand<ViewBookmarkList>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewBookmarkList) = mvpView.initSearch()
    }

    override fun closeSearch() {
        val command = CloseSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.closeSearch()
        mViewCommands.afterApply(command)
    }

    inner class CloseSearchCommand() : ViewCommand<ViewBookmarkList>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewBookmarkList) = mvpView.closeSearch()
    }

    override fun ivSearchViewClicked() {
        val command = IvSearchViewClickedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.ivSearchViewClicked()
        mViewCommands.afterApply(command)
    }

    inner class IvSearchViewClickedCommand() : ViewCommand<ViewBookmarkList>("ivSearchViewClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewBookmarkList) = mvpView.ivSearchViewClicked()
    }
}
