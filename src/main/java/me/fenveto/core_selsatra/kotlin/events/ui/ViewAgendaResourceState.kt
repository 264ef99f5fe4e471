/*
 * Covers three calls: the refresh indicator and setting or adding list items. Each is queued with
 * AddToEndStrategy before it reaches the attached views. Nothing is dropped, so after
 * setAdapterItems and two addAdapterItems a new view replays all three in order and rebuilds the
 * same list.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/** Queues each call of ViewAgendaResource and replays it to views attached later. */
class `ViewAgendaResource$$State` : MvpViewState<ViewAgendaResource>(), ViewAgendaResource {

    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        // With no view attached, the command stays queued and the method returns before
        // afterApply.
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
     * Each added page is one more queued command; twenty pages mean twenty adds on replay.
     */
    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    /**
     * Commands capture their arguments when they are created; items is kept by reference, not
     * copied.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewAgendaResource>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaResource) = mvpView.stateRefreshingView(state)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewAgendaResource>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaResource) = mvpView.setAdapterItems(items)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewAgendaResource>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaResource) = mvpView.addAdapterItems(items)
    }
}
