/*
 * Queues the commands meant for ViewReplies views and runs each one at once on any attached view.
 * Under AddToEndStrategy nothing is dropped, so a view that attaches later replays all list loads,
 * row updates, removals and input changes in their original order. A call made with no view
 * attached is only stored until a view attaches.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import androidx.recyclerview.widget.RecyclerView

class `ViewReplies$$State` : MvpViewState<ViewReplies>(), ViewReplies {

    /**
     * The delegate lambda is stored in the command and handed again to each view that attaches
     * later, so every later view receives it too.
     */
    override fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit) {
        val command = GetAdapterCommand(delegate)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.getAdapter(delegate)
        mViewCommands.afterApply(command)
    }

    /**
     * PresenterReplies changes the model in place before calling this, and the command keeps that
     * same object, so a replay draws the model's state at replay time.
     */
    override fun updateItem(model: Any) {
        val command = UpdateItemCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateItem(model)
        mViewCommands.afterApply(command)
    }

    /**
     * Replayed after the loads queued before it, so the row is taken out again once those earlier
     * loads rebuild the list.
     */
    override fun removeById(id: String) {
        val command = RemoveByIdCommand(id)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.removeById(id)
        mViewCommands.afterApply(command)
    }

    /**
     * Hide and show are both queued; the last one replayed sets whether the input is visible.
     */
    override fun hideInput() {
        val command = HideInputCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.hideInput()
        mViewCommands.afterApply(command)
    }

    override fun showInput() {
        val command = ShowInputCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showInput()
        mViewCommands.afterApply(command)
    }

    /**
     * doFinally in PresenterReplies sends false after each load, so once every load has finished,
     * the last queued state is false.
     */
    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * A reload on page 1 queues this again; earlier item commands stay in the queue and are
     * replayed too.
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
     * Keeps the delegate so the call can be replayed with it.
     */
    inner class GetAdapterCommand(val delegate: (RecyclerView.Adapter<*>) -> Unit) : ViewCommand<ViewReplies>("getAdapter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewReplies) = mvpView.getAdapter(delegate)
    }

    /**
     * Keeps the model reference, not a snapshot of its fields.
     */
    inner class UpdateItemCommand(val model: Any) : ViewCommand<ViewReplies>("updateItem", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewReplies) = mvpView.updateItem(model)
    }

    inner class RemoveByIdCommand(val id: String) : ViewCommand<ViewReplies>("removeById", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewReplies) = mvpView.removeById(id)
    }

    inner class HideInputCommand : ViewCommand<ViewReplies>("hideInput", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewReplies) = mvpView.hideInput()
    }

    inner class ShowInputCommand : ViewCommand<ViewReplies>("showInput", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewReplies) = mvpView.showInput()
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewReplies>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewReplies) = mvpView.stateRefreshingView(state)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewReplies>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewReplies) = mvpView.setAdapterItems(items)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewReplies>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewReplies) = mvpView.addAdapterItems(items)
    }
}
