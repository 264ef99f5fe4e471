/*
 * Relays each ViewShareUsersList call to every attached view and records it as a command in the
 * Moxy view-state queue. Each method builds a command object and passes it to
 * mViewCommands.beforeApply. It then loops over mViews and finally calls afterApply. The inner
 * command classes keep the call's arguments and repeat that call on one view through apply. All
 * commands use AddToEndStrategy, so repeated calls pile up in call order rather than replacing
 * earlier ones.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewShareUsersList$$State` : MvpViewState<ViewShareUsersList>(), ViewShareUsersList {

    override fun statusSearch(state: Boolean) {
        val command = StatusSearchCommand(state)
        mViewCommands.beforeApply(command)
        // With no view attached, the method stops once the command is queued. afterApply is then
        // skipped, and the call reaches a view only when the queue is replayed on attach.
        if (mViews == null || mViews.isEmpty()) return
        for (list in mViews)
            list.statusSearch(state)
        mViewCommands.afterApply(command)
    }

    override fun setDisable(items: MutableList<String>) {
        // The command stores the caller's list reference itself, so a replay hands the view the
        // same list object.
        val command = SetDisableCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (list in mViews)
            list.setDisable(items)
        mViewCommands.afterApply(command)
    }

    override fun onClickSave() {
        val command = OnClickSaveCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (list in mViews)
            list.onClickSave()
        mViewCommands.afterApply(command)
    }

    /**
     * stateRefreshingView, setAdapterItems and addAdapterItems come from SimpleListView and follow
     * the same queue-then-dispatch order as the methods above.
     */
    override fun stateRefreshingView(refreshing: Boolean) {
        val command = StateRefreshingViewCommand(refreshing)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (list in mViews)
            list.stateRefreshingView(refreshing)
        mViewCommands.afterApply(command)
    }

    override fun setAdapterItems(items: MutableList<*>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (list in mViews)
            list.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndStrategy both setAdapterItems and addAdapterItems stay queued. A view that
     * attaches later therefore receives the full set and then every add, in the order they were
     * called.
     */
    override fun addAdapterItems(items: MutableList<*>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (list in mViews)
            list.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    /**
     * The string given to ViewCommand tags the method. apply repeats the call with the stored
     * state on the single view it is given.
     */
    inner class StatusSearchCommand(val state: Boolean) : ViewCommand<ViewShareUsersList>("statusSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewShareUsersList) {
            mvpView.statusSearch(state)
        }
    }

    inner class SetDisableCommand(val items: MutableList<String>) : ViewCommand<ViewShareUsersList>("setDisable", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewShareUsersList) {
            mvpView.setDisable(items)
        }
    }

    /**
     * Carries no arguments; a replay simply repeats the save call on the view.
     */
    inner class OnClickSaveCommand : ViewCommand<ViewShareUsersList>("onClickSave", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewShareUsersList) {
            mvpView.onClickSave()
        }
    }

    inner class StateRefreshingViewCommand(val refreshing: Boolean) : ViewCommand<ViewShareUsersList>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewShareUsersList) {
            mvpView.stateRefreshingView(refreshing)
        }
    }

    inner class SetAdapterItemsCommand(val items: MutableList<*>) : ViewCommand<ViewShareUsersList>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewShareUsersList) {
            mvpView.setAdapterItems(items)
        }
    }

    inner class AddAdapterItemsCommand(val items: MutableList<*>) : ViewCommand<ViewShareUsersList>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewShareUsersList) {
            mvpView.addAdapterItems(items)
        }
    }
}
