package me.fenveto.core_selsatra.kotlin.events.ui

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewEventsList : BaseMvpView, SimpleListView {
    fun initSearch()
    fun closeSearch()
    fun ivSearchViewClicked()
    fun changeFilter(type: String, list: ArrayList<String>, customKey: String)
    fun enableAll()
    fun disableAll()
    /** An event whose schedule or follow state changed elsewhere. */
    fun stateChangeEvent(model: Any)
    /** The day picked in the events calendar, bounded in [timeZone]. */
    fun selectDate(calendarDay: CalendarDay, timeZone: String?)
}
