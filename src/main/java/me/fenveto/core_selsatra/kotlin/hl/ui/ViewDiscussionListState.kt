/*
 * Records each call the presenter makes on the discussion-list screen and forwards it to the
 * attached views, so that a view attaching later can be brought to the same state. Each override
 * wraps its arguments in an inner ViewCommand and passes it to mViewCommands.beforeApply. It then
 * calls the same method on each view in mViews and finishes with afterApply. Every command here
 * uses AddToEndStrategy, so the queue keeps them in call order and replays them in that order to a
 * view that attaches.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/**
 * The list-specific overrides come first (refreshing state, set and add items), then the screen's
 * own methods; all of them follow the same queue-then-deliver pattern.
 */
class `ViewDiscussionList$$State` : MvpViewState<ViewDiscussionList>(), ViewDiscussionList {
    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        // beforeApply runs first and lets the strategy queue the command; AddToEndStrategy appends
        // it, so the call is kept even when no view is attached.
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here. The command is already queued and reaches
        // the next view that attaches, and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        // afterApply lets the strategy act once the views have run the call; for AddToEndStrategy
        // it leaves the queue unchanged.
        mViewCommands.afterApply(command)
    }

    /**
     * The string names the command and the strategy class decides how the queue treats it; apply
     * is what the queue calls when it replays the command to a view.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewDiscussionList>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionList) = mvpView.stateRefreshingView(state)
    }

    /**
     * Example: with no view attached, setAdapterItems(L1) and then addAdapterItems(L2) are both
     * queued. A view that attaches then receives setAdapterItems(L1) followed by
     * addAdapterItems(L2), in that order.
     */
    override fun setAdapterItems(items: List<Any>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewDiscussionList>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionList) = mvpView.setAdapterItems(items)
    }

    /**
     * Each addAdapterItems call is its own queue entry, so three additions made while detached are
     * replayed as three calls after any earlier setAdapterItems.
     */
    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewDiscussionList>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionList) = mvpView.addAdapterItems(items)
    }

    /**
     * The delegate lambda is stored in the command. It is passed to each attached view now and,
     * because the command stays queued, again to a view that attaches later.
     */
    override fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit) {
        val command = GetAdapterCommand(delegate)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.getAdapter(delegate)
        mViewCommands.afterApply(command)
    }

    inner class GetAdapterCommand(val delegate: (RecyclerView.Adapter<*>) -> Unit) : ViewCommand<ViewDiscussionList>("getAdapter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionList) = mvpView.getAdapter(delegate)
    }

    /**
     * Only one model is passed per call; a late view receives each queued updateItem in the order
     * the presenter made them.
     */
    override fun updateItem(model: Any) {
        val command = UpdateItemCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateItem(model)
        mViewCommands.afterApply(command)
    }

    inner class UpdateItemCommand(val model: Any) : ViewCommand<ViewDiscussionList>("updateItem", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionList) = mvpView.updateItem(model)
    }

    /**
     * Example: stateProgressBar(true) then stateProgressBar(false) are both kept, and a view
     * attaching afterwards gets true and then false, ending on false.
     */
    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewDiscussionList>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionList) = mvpView.stateProgressBar(state)
    }

    /**
     * Like the other commands, onBack stays queued after it is delivered, so a view that attaches
     * to this state later also receives onBack during replay.
     */
    override fun onBack() {
        val command = OnBackCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onBack()
        mViewCommands.afterApply(command)
    }

    inner class OnBackCommand : ViewCommand<ViewDiscussionList>("onBack", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionList) = mvpView.onBack()
    }

    /**
     * The error text is held in the command, so a replay calls showErrorDialog with the same text
     * again.
     */
    override fun showErrorDialog(error: String) {
        val command = ShowErrorDialogCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showErrorDialog(error)
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorDialogCommand(val error: String) : ViewCommand<ViewDiscussionList>("showErrorDialog", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionList) = mvpView.showErrorDialog(error)
    }

    /**
     * initSearch, closeSearch and ivSearchViewClicked carry no arguments. Each call still adds its
     * own entry, so replay repeats them in the order they were made, for example init, then click,
     * then close.
     */
    override fun initSearch() {
        val command = InitSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initSearch()
        mViewCommands.afterApply(command)
    }

    inner class InitSearchCommand : ViewCommand<ViewDiscussionList>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionList) = mvpView.initSearch()
    }

    override fun closeSearch() {
        val command = CloseSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.closeSearch()
        mViewCommands.afterApply(command)
    }

    inner class CloseSearchCommand : ViewCommand<ViewDiscussionList>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionList) = mvpView.closeSearch()
    }

    override fun ivSearchViewClicked() {
        val command = IvSearchViewClickedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.ivSearchViewClicked()
        mViewCommands.afterApply(command)
    }

    inner class IvSearchViewClickedCommand : ViewCommand<ViewDiscussionList>("ivSearchViewClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionList) = mvpView.ivSearchViewClicked()
    }
}
