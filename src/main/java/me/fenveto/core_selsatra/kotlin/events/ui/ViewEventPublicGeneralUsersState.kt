/*
 * Files each setAdapterItems call in mViewCommands as a SetAdapterItemsCommand and passes it to
 * every attached view; when no view is attached, the call waits in the queue.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventUser

/** Queues each call of ViewEventPublicGeneralUsers and replays it to views attached later. */
class `ViewEventPublicGeneralUsers$$State` : MvpViewState<ViewEventPublicGeneralUsers>(), ViewEventPublicGeneralUsers {

    override fun setAdapterItems(items: List<ModelEventUser>) {
        val command = SetAdapterItemsCommand(items)
        // AddToEndStrategy appends here, so after three calls a newly attached view receives all
        // three lists in turn.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class SetAdapterItemsCommand(val items: List<ModelEventUser>) : ViewCommand<ViewEventPublicGeneralUsers>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventPublicGeneralUsers) = mvpView.setAdapterItems(items)
    }
}
