/*
 * Queues every call made on the category posts list view and forwards it to each attached view.
 * Each method wraps its arguments in the matching inner command and hands that to
 * mViewCommands.beforeApply, which under AddToEndStrategy appends it to the queue. Only then does
 * it look for views: with none attached it stops there, and MvpViewState replays the queued
 * commands through their apply methods once a view attaches. No command is ever replaced, so a
 * view attaching late receives every past call in the order it was made.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/**
 * mViews and mViewCommands are inherited from MvpViewState. Every override below takes the same
 * steps in the same order.
 */
class `ViewCatPostsList$$State` : MvpViewState<ViewCatPostsList>(), ViewCatPostsList {
    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        // The command is queued before the view check because a call made while no view is
        // attached is kept only if it was queued first. Moving this below the return would drop
        // such calls.
        mViewCommands.beforeApply(command)
        // With no view attached, the command waits in the queue for replay.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        // AddToEndStrategy leaves the queue unchanged here, so the command stays for the next
        // attach as well.
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps its argument so apply can repeat the call on a later view. The string is
     * the command's tag, and the class given after it sets the queueing strategy.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewCatPostsList>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCatPostsList) = mvpView.stateRefreshingView(state)
    }

    /**
     * Nothing removes older list commands. A view attaching after setAdapterItems(A),
     * addAdapterItems(B) and setAdapterItems(C) receives all three calls, in that order.
     */
    override fun setAdapterItems(items: List<Any>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the caller's list itself, not a copy, so changes made to it later show up
     * on replay.
     */
    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewCatPostsList>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCatPostsList) = mvpView.setAdapterItems(items)
    }

    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewCatPostsList>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCatPostsList) = mvpView.addAdapterItems(items)
    }

    /**
     * The delegate is queued too. Every view attached after this call is asked again to hand its
     * adapter to the same lambda, which stays referenced by the queue.
     */
    override fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit) {
        val command = GetAdapterCommand(delegate)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.getAdapter(delegate)
        mViewCommands.afterApply(command)
    }

    inner class GetAdapterCommand(val delegate: (RecyclerView.Adapter<*>) -> Unit) : ViewCommand<ViewCatPostsList>("getAdapter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCatPostsList) = mvpView.getAdapter(delegate)
    }

    /**
     * Each update is a separate queued command, so n updates replay as n calls.
     */
    override fun updateItem(model: Any) {
        val command = UpdateItemCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateItem(model)
        mViewCommands.afterApply(command)
    }

    inner class UpdateItemCommand(val model: Any) : ViewCommand<ViewCatPostsList>("updateItem", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCatPostsList) = mvpView.updateItem(model)
    }

    /**
     * initSearch, closeSearch and ivSearchViewClicked are queued alike and replay in the order
     * they were called.
     */
    override fun initSearch() {
        val command = InitSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initSearch()
        mViewCommands.afterApply(command)
    }

    inner class InitSearchCommand : ViewCommand<ViewCatPostsList>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCatPostsList) = mvpView.initSearch()
    }

    override fun closeSearch() {
        val command = CloseSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.closeSearch()
        mViewCommands.afterApply(command)
    }

    inner class CloseSearchCommand : ViewCommand<ViewCatPostsList>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCatPostsList) = mvpView.closeSearch()
    }

    override fun ivSearchViewClicked() {
        val command = IvSearchViewClickedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.ivSearchViewClicked()
        mViewCommands.afterApply(command)
    }

    inner class IvSearchViewClickedCommand : ViewCommand<ViewCatPostsList>("ivSearchViewClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCatPostsList) = mvpView.ivSearchViewClicked()
    }

    /**
     * The command keeps all three arguments and holds the ArrayList as the same object.
     */
    override fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        val command = ChangeFilterCommand(type, list, customKey)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.changeFilter(type, list, customKey)
        mViewCommands.afterApply(command)
    }

    inner class ChangeFilterCommand(val type: String, val list: ArrayList<String>, val customKey: String) : ViewCommand<ViewCatPostsList>("changeFilter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCatPostsList) = mvpView.changeFilter(type, list, customKey)
    }

    /**
     * enableAll and disableAll never cancel each other in the queue. After disableAll then
     * enableAll, a late view gets both, with disable first.
     */
    override fun enableAll() {
        val command = EnableAllCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.enableAll()
        mViewCommands.afterApply(command)
    }

    inner class EnableAllCommand : ViewCommand<ViewCatPostsList>("enableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCatPostsList) = mvpView.enableAll()
    }

    override fun disableAll() {
        val command = DisableAllCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.disableAll()
        mViewCommands.afterApply(command)
    }

    inner class DisableAllCommand : ViewCommand<ViewCatPostsList>("disableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCatPostsList) = mvpView.disableAll()
    }
}
