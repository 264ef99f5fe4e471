/*
 * Passes setItems to each attached calendar view and records it with AddToEndStrategy, so a view
 * attached later receives the same list.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelCalendarAgenda

/** Queues each call of ViewScheduleCalendar and replays it to views attached later. */
class `ViewScheduleCalendar$$State` : MvpViewState<ViewScheduleCalendar>(), ViewScheduleCalendar {

    override fun setItems(items: List<ModelCalendarAgenda>) {
        val command = SetItemsCommand(items)
        mViewCommands.beforeApply(command)
        // Without an attached view the call stops after recording; the next view gets the items
        // when the commands are replayed.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setItems(items)
        mViewCommands.afterApply(command)
    }

    inner class SetItemsCommand(val items: List<ModelCalendarAgenda>) : ViewCommand<ViewScheduleCalendar>("setItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewScheduleCalendar) = mvpView.setItems(items)
    }
}
