/*
 * Moxy view state for ViewCommunityList: each method wraps its call in a command, queues it in
 * mViewCommands, forwards it to the attached views and then tells the queue it was applied. All
 * commands use AddToEndStrategy, so the queue keeps every call in order and a view that attaches
 * later gets them replayed: setAdapterItems for page 1 then addAdapterItems for page 2 rebuild
 * both pages. With no view attached a call only lands in the queue.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewCommunityList$$State` : MvpViewState<ViewCommunityList>(), ViewCommunityList {
    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        // Queued before the view check, so the call is kept even when no view is attached.
        mViewCommands.beforeApply(command)
        // With no view attached the method returns here and afterApply is skipped; the queued
        // command reaches a view when one attaches.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        // Runs only after the call has reached the attached views.
        mViewCommands.afterApply(command)
    }

    /**
     * Each command stores its arguments so a replay calls the view with the same values; the
     * string is the method name the command carries.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewCommunityList>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommunityList) = mvpView.stateRefreshingView(state)
    }

    override fun setAdapterItems(items: List<Any>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewCommunityList>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommunityList) = mvpView.setAdapterItems(items)
    }

    /**
     * Appends replay in order after the earlier setAdapterItems calls, so the last setAdapterItems
     * resets the list and the appends after it rebuild it.
     */
    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewCommunityList>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommunityList) = mvpView.addAdapterItems(items)
    }

    override fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit) {
        val command = GetAdapterCommand(delegate)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.getAdapter(delegate)
        mViewCommands.afterApply(command)
    }

    /**
     * The delegate lambda stays in the queue, so each view attaching later also runs it with its
     * own adapter.
     */
    inner class GetAdapterCommand(val delegate: (RecyclerView.Adapter<*>) -> Unit) : ViewCommand<ViewCommunityList>("getAdapter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommunityList) = mvpView.getAdapter(delegate)
    }

    /**
     * Every updateItem is kept, so a replay repeats all updates in the order they were made.
     */
    override fun updateItem(model: Any) {
        val command = UpdateItemCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateItem(model)
        mViewCommands.afterApply(command)
    }

    inner class UpdateItemCommand(val model: Any) : ViewCommand<ViewCommunityList>("updateItem", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommunityList) = mvpView.updateItem(model)
    }

    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewCommunityList>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommunityList) = mvpView.stateProgressBar(state)
    }

    override fun initSearch() {
        val command = InitSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initSearch()
        mViewCommands.afterApply(command)
    }

    inner class InitSearchCommand : ViewCommand<ViewCommunityList>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommunityList) = mvpView.initSearch()
    }

    /**
     * initSearch and closeSearch replay in call order, so the last of them decides the search
     * state a newly attached view ends up in.
     */
    override fun closeSearch() {
        val command = CloseSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.closeSearch()
        mViewCommands.afterApply(command)
    }

    inner class CloseSearchCommand : ViewCommand<ViewCommunityList>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommunityList) = mvpView.closeSearch()
    }

    /**
     * A click call made through the view state is queued and replayed like any other command.
     */
    override fun ivSearchViewClicked() {
        val command = IvSearchViewClickedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.ivSearchViewClicked()
        mViewCommands.afterApply(command)
    }

    inner class IvSearchViewClickedCommand : ViewCommand<ViewCommunityList>("ivSearchViewClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommunityList) = mvpView.ivSearchViewClicked()
    }
}
