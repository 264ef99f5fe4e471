/*
 * Moxy view state for ViewNewsList. Every method wraps its arguments in a command, records it with
 * AddToEndStrategy, and calls the same method on each attached view; with no view attached it
 * returns after recording. Every command is appended and none is removed here, so a view that
 * attaches later gets the whole history replayed in order. For example, stateRefreshingView(true)
 * followed by stateRefreshingView(false) replays both calls and ends with the indicator off.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import androidx.recyclerview.widget.RecyclerView

class `ViewNewsList$$State` : MvpViewState<ViewNewsList>(), ViewNewsList {

    override fun initSearch() {
        val command = InitSearchCommand()
        // beforeApply runs first so the command is kept even when the early return below skips
        // delivery.
        mViewCommands.beforeApply(command)
        // Null or empty views means no screen is attached; skipping afterApply changes nothing
        // under AddToEndStrategy.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initSearch()
        mViewCommands.afterApply(command)
    }

    override fun ivSearchViewClicked() {
        val command = IvSearchViewClickedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.ivSearchViewClicked()
        mViewCommands.afterApply(command)
    }

    override fun closeSearch() {
        val command = CloseSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.closeSearch()
        mViewCommands.afterApply(command)
    }

    override fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit) {
        // The delegate is stored in the command, so a replay hands it to the next attached view's
        // getAdapter again.
        val command = GetAdapterCommand(delegate)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.getAdapter(delegate)
        mViewCommands.afterApply(command)
    }

    override fun updateItem(model: Any) {
        // Row updates are queued too, and a replay reapplies them in order after any earlier
        // setAdapterItems.
        val command = UpdateItemCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateItem(model)
        mViewCommands.afterApply(command)
    }

    override fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        // The command keeps the same ArrayList object, so changes made to that list later show up
        // in a replay.
        val command = ChangeFilterCommand(type, list, customKey)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.changeFilter(type, list, customKey)
        mViewCommands.afterApply(command)
    }

    override fun enableAll() {
        // enableAll and disableAll are queued separately; on replay the last of them decides the
        // final state.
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

    override fun stateRefreshingView(state: Boolean) {
        // The list presenters call this with true before each load and false after it, so both
        // values pile up in the queue.
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    override fun setAdapterItems(items: List<Any>) {
        // A replay runs every queued setAdapterItems and addAdapterItems in call order, rebuilding
        // the list as it grew page by page.
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    override fun addAdapterItems(items: List<Any>) {
        // Later pages are appended after whatever setAdapterItems placed.
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    /**
     * Each command's name string matches its method, and the strategy class tells the queue how to
     * keep it.
     */
    inner class InitSearchCommand : ViewCommand<ViewNewsList>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsList) = mvpView.initSearch()
    }

    inner class IvSearchViewClickedCommand : ViewCommand<ViewNewsList>("ivSearchViewClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsList) = mvpView.ivSearchViewClicked()
    }

    inner class CloseSearchCommand : ViewCommand<ViewNewsList>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsList) = mvpView.closeSearch()
    }

    /**
     * Holds the lambda so the replayed call reaches the same caller.
     */
    inner class GetAdapterCommand(val delegate: (RecyclerView.Adapter<*>) -> Unit) : ViewCommand<ViewNewsList>("getAdapter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsList) = mvpView.getAdapter(delegate)
    }

    inner class UpdateItemCommand(val model: Any) : ViewCommand<ViewNewsList>("updateItem", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsList) = mvpView.updateItem(model)
    }

    inner class ChangeFilterCommand(val type: String, val list: ArrayList<String>, val customKey: String) : ViewCommand<ViewNewsList>("changeFilter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsList) = mvpView.changeFilter(type, list, customKey)
    }

    inner class EnableAllCommand : ViewCommand<ViewNewsList>("enableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsList) = mvpView.enableAll()
    }

    inner class DisableAllCommand : ViewCommand<ViewNewsList>("disableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsList) = mvpView.disableAll()
    }

    /**
     * Keeps the flag so each replay repeats the value that was passed, true or false.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewNewsList>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsList) = mvpView.stateRefreshingView(state)
    }

    /**
     * Holds the item list as passed, without copying it.
     */
    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewNewsList>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsList) = mvpView.setAdapterItems(items)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewNewsList>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsList) = mvpView.addAdapterItems(items)
    }
}
