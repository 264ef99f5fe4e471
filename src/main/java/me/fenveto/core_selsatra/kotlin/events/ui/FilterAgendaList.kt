/*
 * Drives the agenda list's filter chips: date, track and past. initFilter loads the chip config,
 * applies a default date window and wires each chip to PresenterAgendaList, so it must run before
 * the chips are used. For each chip, the state-1 branch clears that filter and the other branch
 * applies it. Date and past are kept mutually exclusive. The calendar field is shared state: it
 * remembers the last picked day. Track choices are made on a separate selection screen, and their
 * count comes back through changeFilter.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet

import java.util.Calendar
import java.util.TimeZone

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList

class FilterAgendaList @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0
) : FiltersList(context, attrs, defStyleAttr) {

    companion object {
        private const val ADAPTER_COMMON_AGENDA_TRACK = "ADAPTER_COMMON_AGENDA_TRACK"
    }

    /**
     * Holds the date the picker opens on; it is reset to now when the date filter is cleared or
     * "all" is pressed.
     */
    private var calendar: Calendar = Calendar.getInstance()

    fun initFilter(presenter: PresenterAgendaList, isTracksAvailable: Boolean) {
        // The current track count is handed to the config under the track filter's key.
        setConfig(R.xml.filter_config_agenda, hashMapOf(FILTER_AGENDA_TRACK to presenter.tracks.size))

        if (!isTracksAvailable) hide(FILTER_AGENDA_TRACK)

        // Sets the default date window before any chip has been tapped.
        resetFilter(presenter)

        setOnClickListenerAll {
            calendar = Calendar.getInstance()
            presenter.removeFilterAll()
            presenter.updateList()
        }

        setOnClickListener(FILTER_AGENDA_DATE) { key, state ->
            if (state == 1) {
                calendar = Calendar.getInstance()

                resetFilter(presenter)

                presenter.updateList()
            } else {
                // Choosing a date switches off the past filter so the two never apply together.
                presenter.removeFilter(FILTER_AGENDA_PAST)
                setDisableChip(FILTER_AGENDA_PAST)

                DatePickerDialog(context, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    setEnableChip(FILTER_AGENDA_DATE)

                    // Picking day D gives a range from D 00:00:00 to D 23:59:59 in the default
                    // time zone. Milliseconds are not set, so they carry over from the current
                    // time, but dividing by 1000 truncates them away.
                    calendar = Calendar.getInstance(TimeZone.getDefault()).apply {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, month)
                        set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                    }

                    val calendarEnd = Calendar.getInstance(TimeZone.getDefault()).apply {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, month)
                        set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                    }


                    presenter.setDates(
                            (calendar.timeInMillis / 1000).toInt().toString(),
                            (calendarEnd.timeInMillis / 1000).toInt().toString()
                    )
                    presenter.updateList()
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }
        setOnClickListener(FILTER_AGENDA_TRACK) { key, state ->
            if (state == 1) {
                // Empties the presenter's track list in place, which removes the track filter.
                presenter.tracks.clear()
                presenter.updateList()
            } else {
                // Sends the current tracks and eventId to the selection screen; its result returns
                // through changeFilter.
                context.startActivity(IntentSelect.viewArray(
                        context, ADAPTER_COMMON_AGENDA_TRACK, presenter.tracks,
                        hashMapOf("eventId" to presenter.eventId)
                ))
            }
        }
        setOnClickListener(FILTER_AGENDA_PAST) {key, state ->
            if(state == 1){
                presenter.removeFilter(key)

                resetFilter(presenter)

                presenter.updateList()
            } else {
                // Mirrors the date branch: turning on the past filter clears any date filter and
                // its chip.
                presenter.removeFilter(FILTER_AGENDA_DATE)
                setDisableChip(FILTER_AGENDA_DATE)
                setEnableChip(key)
                presenter.setFilter(key)
            }
            presenter.updateList()
        }
    }

    /**
     * Only the track adapter type is handled, and any other type is ignored. The track chip then
     * shows the number of selected tracks, for example "3".
     */
    fun changeFilter(type: String, list: ArrayList<String>) {
        when(type) {
            ADAPTER_COMMON_AGENDA_TRACK -> {
                setEnableChip(FILTER_AGENDA_TRACK, list.size.toString())
            }
        }
    }

    private fun resetFilter(presenter: PresenterAgendaList) {
        // The current time in whole seconds, compared against eventStart and eventEnd.
        val currentDate = (System.currentTimeMillis() / 1000).toInt()

        when {
            // If the event has not started, no date bounds are set. If it has ended, the end bound
            // is now. While it is running, the start bound is now. In the first two cases the past
            // chip is hidden.
            presenter.eventStart > currentDate -> {
                hide(FILTER_AGENDA_PAST)
                presenter.setDates(null, null)
            }
            presenter.eventEnd < currentDate -> {
                hide(FILTER_AGENDA_PAST)
                presenter.setDates(null, currentDate.toString())
            }
            else -> {
                presenter.setDates(currentDate.toString(), null)
            }
        }
    }
    

}
