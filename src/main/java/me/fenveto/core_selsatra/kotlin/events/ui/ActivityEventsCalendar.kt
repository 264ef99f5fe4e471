/*
 * Lets the user pick a day and returns it over the RxBus instead of a result intent. The toolbar
 * is tinted from the colour config; the first date change posts RxBusEventsCalendarDate and closes
 * the screen.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.os.Bundle
import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlinx.android.synthetic.main.activity_events_calendar.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.events.base.RxBusEventsCalendarDate

/** Picks a day for the events list: the list shows that day's events (in the device's time zone). */
class ActivityEventsCalendar : BaseActivityKt(R.layout.activity_events_calendar) {

    /**
     * This screen has no presenter.
     */
    override fun providePresenter(): Any? = null

    override fun onCreateView(savedInstanceState: Bundle?) {
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbarTitle.setText(R.string.events_calendar_title)
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbar.setNavigationIcon(R.drawable.common_bar_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The listener reports months from 0, so month + 1 turns a January pick (0) into 1 for
        // CalendarDay.from.
        calendarView.setOnDateChangeListener { _, year, month, day ->
            rxBus.post(RxBusEventsCalendarDate(CalendarDay.from(year, month + 1, day), null))
            // The screen closes right after posting, so one tap both picks the day and returns.
            finish()
        }
    }
}
