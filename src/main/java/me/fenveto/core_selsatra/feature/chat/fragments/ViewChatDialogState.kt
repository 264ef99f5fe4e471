/*
 * Sits between PresenterChatDialog and its attached views. Each ViewChatDialog call is wrapped in
 * a command, recorded in mViewCommands and then passed to every attached view. All five commands
 * use AddToEndStrategy, so each call stays queued in order and is replayed to a view that attaches
 * later, for example after a rotation. Because beforeApply runs before the check for attached
 * views, a call made while no view is attached is still kept. afterApply is only reached when at
 * least one view received the call.
 */
package me.fenveto.core_selsatra.feature.chat.fragments

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ModelChatGroup

class `ViewChatDialog$$State` : MvpViewState<ViewChatDialog>(), ViewChatDialog {

    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        // With no view attached, the command waits in the queue for the next attach; this return
        // is taken before afterApply.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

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

    override fun updateItem(model: ModelChatGroup) {
        val command = UpdateItemCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateItem(model)
        mViewCommands.afterApply(command)
    }

    override fun removeItem(id: String) {
        val command = RemoveItemCommand(id)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.removeItem(id)
        mViewCommands.afterApply(command)
    }

    /**
     * Every on and off is kept, so a view that reattaches replays each toggle in order and ends in
     * the last state sent.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewChatDialog>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatDialog) = mvpView.stateRefreshingView(state)
    }

    /**
     * Every full list stays queued, so a replay sets each earlier list before the later ones.
     */
    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewChatDialog>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatDialog) = mvpView.setAdapterItems(items)
    }

    /**
     * Appended pages are replayed after the full list that came before them, which rebuilds the
     * same rows in the same order.
     */
    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewChatDialog>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatDialog) = mvpView.addAdapterItems(items)
    }

    inner class UpdateItemCommand(val model: ModelChatGroup) : ViewCommand<ViewChatDialog>("updateItem", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatDialog) = mvpView.updateItem(model)
    }

    /**
     * A replayed removal of a row that is no longer there changes nothing, as the adapter ignores
     * an unknown id.
     */
    inner class RemoveItemCommand(val id: String) : ViewCommand<ViewChatDialog>("removeItem", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatDialog) = mvpView.removeItem(id)
    }
}
