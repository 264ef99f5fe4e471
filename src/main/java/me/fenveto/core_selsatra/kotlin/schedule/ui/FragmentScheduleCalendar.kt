/*
 * Shows the scheduled sessions of one calendar month. When the view is built, the list and the
 * calendar are wired and the current month is requested. showMonth turns a year and month into a
 * range of Unix seconds for the presenter, which answers through setItems, replacing the adapter's
 * rows. AdapterScheduleCalendar binds each ModelCalendarAgenda to a row and opens the session on
 * tap.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.timeZoneGMT.TimeZoneGMT
import kotlinx.android.synthetic.main.fragment_schedule_calendar.view.*
import java.util.Calendar
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterFragment
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._intents.IntentEvents
import me.fenveto.core_selsatra.kotlin._intents.viewAgenda
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelCalendarAgenda

/** My schedule's calendar page: the scheduled sessions of the month of the picked day. */
class FragmentScheduleCalendar : BaseFragmentKt(R.layout.fragment_schedule_calendar), ViewScheduleCalendar {

    @InjectPresenter
    lateinit var presenter: PresenterScheduleCalendar

    @ProvidePresenter
    override fun providePresenter() = PresenterScheduleCalendar()

    override fun onCreateView(savedInstanceState: Bundle?) = initView {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = AdapterScheduleCalendar(this@FragmentScheduleCalendar)
        // The day of the picked date is ignored: any day reloads its whole month, even a day in
        // the month already shown.
        calendarView.setOnDateChangeListener { _, year, month, _ -> showMonth(year, month) }
        Calendar.getInstance().let { showMonth(it.get(Calendar.YEAR), it.get(Calendar.MONTH)) }
    }

    /**
     * start is the 1st at 00:00:00 in the default time zone (clear() drops the time fields) and
     * end is the 1st of the next month; the range stops one second before end. Month 11 rolls over
     * to month 0 of the next year, and a 30-day month without a clock change spans 30 × 86400 − 1
     * seconds.
     */
    private fun showMonth(year: Int, month: Int) {
        val start = Calendar.getInstance().apply { clear(); set(year, month, 1) }
        val end = (start.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
        presenter.updateList((start.timeInMillis / 1000).toInt(), (end.timeInMillis / 1000).toInt() - 1)
    }

    override fun setItems(items: List<ModelCalendarAgenda>) {
        (requireView().recyclerView.adapter as BaseAdapter).setItems(items)
    }
}

/** A session of the month: its time, title and place; a tap opens it. */
class AdapterScheduleCalendar(fragment: BaseFragment) : BaseAdapterFragment(R.layout.item_schedule_calendar, fragment) {

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        if (model !is ModelCalendarAgenda) return
        // from and to must be integer strings: toInt() throws on the empty default or on any other
        // non-number.
        holder.findViewById<TextView>(R.id.tvAgendaDate).text = HelperDate.getDateAgendaFormat(model.from.toInt(), model.to.toInt(), TimeZoneGMT.getUtc(model.timezoneUtc))
        holder.findViewById<TextView>(R.id.tvAgendaTitle).text = model.text
        holder.findViewById<TextView>(R.id.tvAddress).text = model.location
        holder.setOnClickListener { it.context.startActivity(IntentEvents.viewAgenda(it.context, model.id)) }
    }

    /**
     * Empty: no further page is requested from here.
     */
    override fun onNexPage(page: Int) {}
}
