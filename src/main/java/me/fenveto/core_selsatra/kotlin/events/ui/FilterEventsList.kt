/*
 * Sets up the events list's filter chips from R.xml.filter_config_events and routes each chip tap
 * to PresenterEventsList. The presenter holds the state (its filter map, tags and cats) and
 * reloads with updateList. initFilter has to run with the presenter first; changeFilter and setDay
 * then update chips from outside.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.content.Context
import android.util.AttributeSet
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._intents.IntentEvents
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin._intents.viewCalendar
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList

/** The events list's chips: my schedule, past, category (picker), tags (tapped in rows) and the calendar day. */
class FilterEventsList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FiltersList(context, attrs, defStyleAttr) {

    fun initFilter(presenter: PresenterEventsList) {
        // The tag and category chips start from the current sizes of the presenter's tags and cats
        // lists.
        setConfig(R.xml.filter_config_events, hashMapOf(FILTER_EVENTS_TAG to presenter.tags.size, FILTER_EVENTS_CATEGORY to presenter.cats.size))
        // "All" drops every filter and reloads.
        setOnClickListenerAll {
            presenter.removeFilterAll()
            presenter.updateList()
        }
        // Schedule and past are on/off chips: state 1 means on, so a tap removes the key;
        // otherwise the chip is lit and the key is set to "1". Either way the list reloads.
        listOf(FILTER_EVENTS_SCHEDULE, FILTER_EVENTS_PAST).forEach { key ->
            setOnClickListener(key) { _, state ->
                if (state == 1) presenter.removeFilter(key) else { setEnableChip(key); presenter.setFilter(key, "1") }
                presenter.updateList()
            }
        }
        // When on, the category chip clears cats and reloads; when off, it only opens the picker
        // with the current cats, and the chip is lit later through changeFilter.
        setOnClickListener(FILTER_EVENTS_CATEGORY) { _, state ->
            if (state == 1) { presenter.cats.clear(); presenter.updateList() }
            else context.startActivity(IntentSelect.viewArray(context, "ADAPTER_COMMON_EVENT_CATEGORY", presenter.cats))
        }
        // The tag chip can only be cleared here; an off tap does nothing.
        setOnClickListener(FILTER_EVENTS_TAG) { _, state ->
            if (state == 1) { presenter.tags.clear(); presenter.updateList() }
        }
        // When on, the day chip drops "from" and "to"; when off, it opens the calendar with the
        // current tags and cats.
        setOnClickListener(FILTER_EVENTS_DAY) { _, state ->
            if (state == 1) { presenter.removeFilter("from"); presenter.removeFilter("to"); presenter.updateList() }
            else context.startActivity(IntentEvents.viewCalendar(context, presenter.tags, presenter.cats))
        }
    }

    fun changeFilter(type: String, list: ArrayList<String>) {
        // Every type other than "ADAPTER_COMMON_EVENT_TAG" is treated as the category chip.
        val key = if (type == "ADAPTER_COMMON_EVENT_TAG") FILTER_EVENTS_TAG else FILTER_EVENTS_CATEGORY
        // An empty list turns the chip off; a list of 3 lights it with the label "3".
        if (list.isEmpty()) setDisableChip(key) else setEnableChip(key, list.size.toString())
    }

    /** The events of one day (Unix seconds [from]..[to]). */
    fun setDay(presenter: PresenterEventsList, from: String, to: String) {
        // Both bounds are set before the reload, so updateList sees the whole day.
        presenter.setFilter("from", from)
        presenter.setFilter("to", to)
        setEnableChip(FILTER_EVENTS_DAY)
        presenter.updateList()
    }
}
