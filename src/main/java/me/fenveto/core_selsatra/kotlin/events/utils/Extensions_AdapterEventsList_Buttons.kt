/*
 * Binds the share and schedule buttons of an event row in AdapterEventsList and handles their
 * clicks. Share logs an analytics event and starts a share intent for the event id. Schedule
 * toggles an already scheduled event through the presenter at once. Otherwise it opens a bottom
 * sheet offering the in-app schedule, the device calendar or both. Every schedule change goes
 * through changeSchedule, which writes the presenter's result back into the Event and redraws the
 * button.
 */
package me.fenveto.core_selsatra.kotlin.events.utils

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.google.android.material.bottomsheet.BottomSheetDialog

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.data.local.models.events.events.Event
import me.fenveto.core_selsatra.kotlin._extensions.changeStatus
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin._utils.HelperUtils
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.chat.base.CHAT_IS_SHOW
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.events.ui.AdapterEventsList
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterEventsList

import mehdi.sakout.fancybuttons.FancyButton

/**
 * Requires model.isSchedule to be non-null, since it is unwrapped with !! both at bind time and on
 * click. When CHAT_IS_SHOW is false the share button is INVISIBLE rather than GONE, so it still
 * takes its space in the row.
 */
fun AdapterEventsList.onBindButtons(holder: View, model: Event) {
    holder.findViewById<FancyButton>(R.id.btnButtonShare)
        .visibility = if (CHAT_IS_SHOW) FancyButton.VISIBLE else FancyButton.INVISIBLE

    holder.findViewById<FancyButton>(R.id.btnButtonShare)
        .iconImageObject
        .setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
    holder.findViewById<FancyButton>(R.id.btnButtonShare)
        .setDisableTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
    holder.findViewById<FancyButton>(R.id.btnButtonShare)
        .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
    // The handler logs the trimmed title with the chapter id, then launches the share intent built
    // for the "event/" object type and this event's id.
    holder.findViewById<FancyButton>(R.id.btnButtonShare)
        .setOnClickListenerFixDouble { view ->
            AnalyticsEvents.get().eventEventClickShareEventList(model.eventTitle.trim(), model.eventChapterId)
            view.context.startActivity(
                IntentSelect.share(context = context, typeObject = "event/", id = model.eventId)
            )
        }

    // An unscheduled event gets transparent text, so only the button's icon shows; a scheduled one
    // uses the configured tint.
    holder.findViewById<FancyButton>(R.id.btnButtonSchedule)
        .setTextColor(if (model.isSchedule!!) {
            UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint)
        } else {
            ContextCompat.getColor(context, android.R.color.transparent)
        })
    holder.findViewById<FancyButton>(R.id.btnButtonSchedule)
        .changeStatus(
            isSchedule = model.isSchedule,
            idAddImage = R.drawable.events_btn_add_to_schedule,
            idDelImage = R.drawable.events_btn_del_to_schedule,
            stringAddId = R.string.events_btn_schedule,
            stringDelId = R.string.events_btn_schedule_del
        )
    // isSchedule is read at click time, so the branch sees updates made by changeSchedule. The
    // same button view is passed on so it can be redrawn after the change.
    holder.findViewById<FancyButton>(R.id.btnButtonSchedule)
        .setOnClickListenerFixDouble {
            AnalyticsEvents.get().eventEventClickAddScheduleList(model.eventTitle.trim(), model.eventChapterId)
            if (model.isSchedule!!) {
                changeSchedule(model, presenter as PresenterEventsList, holder.findViewById(R.id.btnButtonSchedule))
            } else {
                openDialogAddEvent(holder.findViewById<View>(R.id.btnButtonSchedule).context, model,
                    presenter as PresenterEventsList, holder.findViewById(R.id.btnButtonSchedule))
            }
        }
}

/**
 * Every action in the sheet ends with dialog.cancel() after doing its work; tvCancel only closes
 * it.
 */
private fun openDialogAddEvent(context: Context, event: Event,
                               presenter: PresenterEventsList, btn: FancyButton) {
    val view = (context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.dialog_events_add_event, null)
    // Stays empty when the event has no address, so the calendar then gets an empty location.
    // Otherwise the six address parts are joined by HelperUtils.getPublicLocation and trimmed,
    // once for both the phone and both actions.
    var location = ""
    if(event.eventAddress != null) {
        location = HelperUtils.getPublicLocation(
            arrayOf(
                event.eventAddress!!.addressLine1,
                event.eventAddress!!.addressLine2,
                event.eventAddress!!.addressCity,
                event.eventAddress!!.addressState,
                event.eventAddress!!.addressZip,
                event.eventAddress!!.addressCountry)).trim()
    }
    val dialog = BottomSheetDialog(context)
    dialog.setContentView(view)
    dialog.show()
    view.findViewById<TextView>(R.id.tvMySchedule)
        .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
    view.findViewById<TextView>(R.id.tvPhone)
        .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
    view.findViewById<TextView>(R.id.tvBoth)
        .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
    view.findViewById<TextView>(R.id.tvMySchedule).setOnClickListener {
        changeSchedule(event, presenter, btn)
        dialog.cancel()
    }
    view.findViewById<TextView>(R.id.tvPhone).setOnClickListener {
        it.context.startActivity(getIntentAddToCalendar(
            start = event.eventStart, end = event.eventEnd,
            title = event.eventTitle, location = location
        ))
        dialog.cancel()
    }
    // The calendar activity is started right after the presenter call, whatever its callback later
    // returns.
    view.findViewById<TextView>(R.id.tvBoth).setOnClickListener {
        changeSchedule(event, presenter, btn)
        it.context.startActivity(getIntentAddToCalendar(
            start = event.eventStart, end = event.eventEnd,
            title = event.eventTitle, location = location
        ))
        dialog.cancel()
    }

    view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.cancel() }
}

/**
 * Multiplying by 1000L makes the product a Long, so large values do not wrap. For example, start =
 * 3,000,000 gives 3,000,000,000, past Int's maximum of 2,147,483,647.
 */
private fun getIntentAddToCalendar(start: Int, end: Int, title: String, location: String): Intent {
    // start and end are in seconds; the calendar expects milliseconds
    val intent = Intent(Intent.ACTION_INSERT).apply {
        data = CalendarContract.Events.CONTENT_URI
        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, (start * 1000L))
        putExtra(CalendarContract.EXTRA_EVENT_END_TIME, (end * 1000L))
        putExtra(CalendarContract.Events.TITLE, title)
        putExtra(CalendarContract.Events.EVENT_LOCATION, location)
    }
    return intent
}

/**
 * Sends the current flag to the presenter and applies what its callback returns. A null result
 * leaves the model and the button unchanged. A non-null one is stored in model.isSchedule before
 * the button is redrawn, so later clicks read the new value.
 */
private fun changeSchedule(model: Event, presenter: PresenterEventsList, btn: FancyButton) {
    presenter.changeSchedule(model.eventId, model.isSchedule!!) {
        if (it != null) {
            model.isSchedule = it
            btn.changeStatus(
                isSchedule = it,
                idAddImage = R.drawable.events_btn_add_to_schedule,
                idDelImage = R.drawable.events_btn_del_to_schedule,
                stringAddId = R.string.events_btn_schedule,
                stringDelId = R.string.events_btn_schedule_del
            )
        }
    }
}
