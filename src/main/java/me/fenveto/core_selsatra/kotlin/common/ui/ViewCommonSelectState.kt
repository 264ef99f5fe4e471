/*
 * Stands between a presenter and its ViewCommonSelect views: each call becomes a command object
 * that is queued and, while views are attached, run on all of them. Every command uses
 * AddToEndStrategy, so the queue only grows and a view that attaches later gets every command
 * again in call order. With no view attached, a call is only queued, and it reaches the view on
 * attach.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import java.util.ArrayList

class `ViewCommonSelect$$State` : MvpViewState<ViewCommonSelect>(), ViewCommonSelect {

    override fun addDisable(disable: List<String>) {
        val command = AddDisableCommand(disable)
        // Queues the command first, so it is kept even when no view is there to run it now.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply; under AddToEndStrategy that step changes nothing, so
        // the queued command still replays on attach.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addDisable(disable)
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the same ArrayList the caller passed, so later changes to that list show
     * up when the command is replayed.
     */
    override fun changeFilter(type: String, list: ArrayList<String>) {
        val command = ChangeFilterCommand(type, list)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.changeFilter(type, list)
        mViewCommands.afterApply(command)
    }

    override fun enableAll() {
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

    /**
     * Both true and false calls are queued; on replay they run in order, so the last one sets the
     * refresh state.
     */
    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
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

    /**
     * Replay runs setAdapterItems and every later addAdapterItems in order, rebuilding the list
     * one page at a time.
     */
    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    /**
     * Its name and strategy tell Moxy how to queue it; apply replays the call on one view.
     */
    inner class AddDisableCommand(val disable: List<String>) : ViewCommand<ViewCommonSelect>("addDisable", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommonSelect) = mvpView.addDisable(disable)
    }

    inner class ChangeFilterCommand(val type: String, val list: ArrayList<String>) : ViewCommand<ViewCommonSelect>("changeFilter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommonSelect) = mvpView.changeFilter(type, list)
    }

    inner class EnableAllCommand : ViewCommand<ViewCommonSelect>("enableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommonSelect) = mvpView.enableAll()
    }

    inner class DisableAllCommand : ViewCommand<ViewCommonSelect>("disableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommonSelect) = mvpView.disableAll()
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewCommonSelect>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommonSelect) = mvpView.stateRefreshingView(state)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewCommonSelect>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommonSelect) = mvpView.setAdapterItems(items)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewCommonSelect>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCommonSelect) = mvpView.addAdapterItems(items)
    }
}
