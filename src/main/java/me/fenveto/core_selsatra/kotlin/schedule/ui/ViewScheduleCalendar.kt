/*
 * The calendar page's view: the presenter delivers a month's sessions through setItems.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelCalendarAgenda

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewScheduleCalendar : BaseMvpView {
    fun setItems(items: List<ModelCalendarAgenda>)
}
