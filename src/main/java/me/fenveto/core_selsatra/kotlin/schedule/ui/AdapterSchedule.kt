/*
 * Binds each schedule entry of a paged list into a row: a header that is shown only when its label
 * differs from the previous entry's, the event's date badge, title, time range and location, and
 * up to three agenda sub-rows tinted from the shared color config. Taps open the event, an
 * extended agenda item, or the event's own agenda list. Loading the next page is handed to the
 * presenter.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.selsatra.gen_models.isExtended
import com.selsatra.module.utils._extensions.setTopMargin
import com.selsatra.timeZoneGMT.TimeZoneGMT

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterFragment
import me.fenveto.core_selsatra.kotlin._extensions.getLocation
import me.fenveto.core_selsatra.kotlin._intents.IntentEvents
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin._intents.viewAgenda
import me.fenveto.core_selsatra.kotlin._intents.viewMyAgenda
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelSchedule
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelScheduleAgenda

/**
 * Schedule adapter class
 */
class AdapterSchedule(res: Int, fragment: BaseFragment): BaseAdapterFragment(res, fragment) {


    /**
     * Any model that is not a ModelSchedule returns early, so the row's views are left unchanged.
     */
    override fun onBindViewHolder(holder: View, model: Any, position: Int) = with(holder) {
        if (model !is ModelSchedule) return@with
        with(model as ModelSchedule) {
            // The event's own UTC offset is used for the current time and for the event bounds, so
            // all three compare in the same zone.
            val timeZ = TimeZoneGMT.getUtc(timezoneUtc)
            val today = "${fragment.getString(R.string.schedule_header_today)}"
            val curTime = HelperDate.secondsTimeStamp(timeZ)
            val startTime: Int = HelperDate.secondsTimeZone(start, timeZ)
            val afterTime: Int = HelperDate.secondsTimeZone(end, timeZ)
            // An event running now (curTime between start and end, both ends inclusive) is
            // labelled with the today string plus the current full date. Otherwise only the
            // start's month and year are used, so events starting in the same month share one
            // label.
            val dateName: String = if((curTime in startTime..afterTime)) "$today ${HelperDate.dateFromSeconds("MMMM d, yyyy", curTime)}"
            else HelperDate.dateFromSeconds("MMMM yyyy", start, timeZ)
            // The first row always shows its header; every later row decides below.
            findViewById<TextView>(R.id.tvHeaderDate).isVisible = position == 0
            if(position != 0){
                // Rebuilds the previous item's label the same way, but with this row's timeZ. The
                // header is hidden when both labels match, so one header covers consecutive events
                // of the same month. The previous item must be a ModelSchedule or the cast throws.
                val scheduleIf = items[position -1] as ModelSchedule
                val startTimeIf: Int = HelperDate.secondsTimeZone(scheduleIf.start, timeZ)
                val afterTimeIf: Int = HelperDate.secondsTimeZone(scheduleIf.end, timeZ)
                val dateCurrent: String = if((curTime in startTimeIf..afterTimeIf)) "$today ${HelperDate.dateFromSeconds("MMMM d, yyyy", curTime)}"
                else HelperDate.dateFromSeconds("MMMM yyyy", scheduleIf.start, timeZ)
                findViewById<TextView>(R.id.tvHeaderDate).isVisible = dateName != dateCurrent
            }

            findViewById<TextView>(R.id.tvHeaderDate).text = if((curTime in startTime..afterTime)) "$today ${HelperDate.dateFromSeconds("MMMM d, yyyy", curTime)}"
                else HelperDate.dateFromSeconds("MMMM yyyy", start, timeZ)

            // The first row gets a larger top margin (24 versus 16).
            findViewById<TextView>(R.id.tvHeaderDate).setTopMargin(if(position == 0) 24 else 16)

            findViewById<ConstraintLayout>(R.id.clClickEvent).setOnClickListener {
                it.context.startActivity(IntentEvents.view(it.context, id))
            }

            // The badge tint is read from the shared color config on every bind.
            findViewById<ConstraintLayout>(R.id.clDate).backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.calendarPointTint))
            findViewById<TextView>(R.id.tvDayNumber).text = HelperDate.dateFromSeconds("d", start, timeZ)
            findViewById<TextView>(R.id.tvMonth).text = HelperDate.dateFromSeconds("MMM", start, timeZ)
            findViewById<TextView>(R.id.tvEventTitle).text = title
            // start and end are truncated to Int here, and the raw timezoneUtc is passed rather
            // than timeZ.
            findViewById<TextView>(R.id.tvDateStartEnd).text = HelperDate.getDateEventFormat(start.toInt(), end.toInt(), timezoneUtc)
            findViewById<TextView>(R.id.tvAddress).text = getLocation(this@with)
            // MULTIPLY blends the configured schedule background with the drawable's own color
            // instead of replacing it.
            findViewById<ConstraintLayout>(R.id.clClickAgenda1).background.setColorFilter(PorterDuffColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.scheduleBackground), PorterDuff.Mode.MULTIPLY))
            // There are three fixed agenda slots: slot n is shown and filled only when at least n
            // agenda items exist. Items beyond the third are not shown inline.
            findViewById<ConstraintLayout>(R.id.clClickAgenda1).isVisible = scheduledAgenda.isNotEmpty()
            if(scheduledAgenda.isNotEmpty()) {
                setAgendaData(scheduledAgenda[0], findViewById(R.id.clClickAgenda1), findViewById(R.id.tvAgendaTitle1), findViewById(R.id.tvDateStartEnd1), findViewById(R.id.tvAddress1), findViewById<AppCompatImageView>(R.id.ivLocationPin1))
            }

            findViewById<ConstraintLayout>(R.id.clClickAgenda2).background.setColorFilter(PorterDuffColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.scheduleBackground), PorterDuff.Mode.MULTIPLY))
            findViewById<ConstraintLayout>(R.id.clClickAgenda2).isVisible = scheduledAgenda.size >= 2

            if(scheduledAgenda.size >= 2) {
                setAgendaData(scheduledAgenda[1], findViewById(R.id.clClickAgenda2), findViewById(R.id.tvAgendaTitle2), findViewById(R.id.tvDateStartEnd2), findViewById(R.id.tvAddress2), findViewById<AppCompatImageView>(R.id.ivLocationPin2))
            }

            findViewById<ConstraintLayout>(R.id.clClickAgenda3).background.setColorFilter(PorterDuffColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.scheduleBackground), PorterDuff.Mode.MULTIPLY))
            findViewById<ConstraintLayout>(R.id.clClickAgenda3).isVisible = scheduledAgenda.size >= 3

            if(scheduledAgenda.size >= 3) {
                setAgendaData(scheduledAgenda[2], findViewById(R.id.clClickAgenda3), findViewById(R.id.tvAgendaTitle3), findViewById(R.id.tvDateStartEnd3), findViewById(R.id.tvAddress3), findViewById<AppCompatImageView>(R.id.ivLocationPin3))
            }

            findViewById<TextView>(R.id.tvViewMore).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
            // The link appears only when a fourth agenda item exists. For example, with 4 items
            // slots 1 to 3 and this link are visible, while with 3 items the link is gone.
            findViewById<TextView>(R.id.tvViewMore).isVisible = scheduledAgenda.size > 3
            findViewById<TextView>(R.id.tvViewMore).setOnClickListener {
                it.context.startActivity(IntentEvents.viewMyAgenda(it.context, id))
            }
        }
    }

    /**
     * Forwards the requested page to the presenter, which must be a PresenterSchedule or the cast
     * throws.
     */
    override fun onNexPage(page: Int) {
        with(presenter as PresenterSchedule) {
            updateListPage(page)
        }
    }

    /**
     * Fills one agenda slot; its views are passed in so the same code serves all three slots.
     */
    private fun setAgendaData(model: ModelScheduleAgenda, clickAgenda: ConstraintLayout,
                              agendaTitle: TextView, dateStartEnd: TextView, tvAddress: TextView, ivLocationPin: ImageView) {
        val timeZ = TimeZoneGMT.getUtc(model.timezoneUtc)

        // The listener is always set, but only extended agenda items start a screen; taps on other
        // items do nothing.
        clickAgenda.setOnClickListener {
            if(model.isExtended) {
                it.context.startActivity(IntentEvents.viewAgenda(it.context, model.id))
            }
        }

        agendaTitle.text = model.text
        // An empty text or location hides its view, and the pin follows the address, so it is gone
        // exactly when the location is empty.
        agendaTitle.isGone = model.text.isEmpty()
        // Unlike the event row, agenda times are formatted with the parsed timeZ.
        dateStartEnd.text = HelperDate.getDateAgendaFormat(model.from.toInt(), model.to.toInt(), timeZ)
        tvAddress.text = model.location
        tvAddress.isGone = model.location.isEmpty()
        ivLocationPin.isGone = tvAddress.isGone
    }
}
