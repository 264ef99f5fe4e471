/*
 * Chip bar for the live event list that switches between the Now and Upcoming chips and keeps the
 * presenter's filters in step. Now adds from and to bounds at the current time, and Upcoming
 * removes them. initFilter wires up both chips and starts on Now, setting its filters without
 * calling updateList.
 */
package me.fenveto.core_selsatra.kotlin.live_event.ui

import android.content.Context
import android.util.AttributeSet
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList

class FilterLiveEvent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FiltersList(context, attrs, defStyleAttr) {

    fun initFilter(timeZone: String?, presenter: PresenterLiveEvent) {
        setConfig(R.xml.filter_config_live_event, HashMap())
        hideTheAllButton()
        setDisableCloseCLicks(true)
        setOnClickListenerAll {
            presenter.removeFilterAll()
            presenter.updateList()
        }
        setOnClickListener(FILTER_LIVE_EVENT_NOW) { name, selected ->
            if(selected != 1) {
                setEnableChip(name)
                setDisableChip(FILTER_LIVE_EVENT_UPCOMING)

                presenter.removeFilter(FILTER_LIVE_EVENT_UPCOMING)
                presenter.setFilter(name)
                setFiltersNow(timeZone, presenter)
                presenter.updateList()
            }
        }

        setOnClickListener(FILTER_LIVE_EVENT_UPCOMING){ name, selected ->
            if(selected != 1){
                setEnableChip(name)
                setDisableChip(FILTER_LIVE_EVENT_NOW)

                // The time bounds set by Now are removed so they no longer restrict the upcoming
                // list.
                presenter.removeFilter("from")
                presenter.removeFilter("to")

                presenter.removeFilter(FILTER_LIVE_EVENT_NOW)
                presenter.setFilter(name)
                presenter.updateList()
            }
        }

        setEnableChip(FILTER_LIVE_EVENT_NOW)
        presenter.setFilter(FILTER_LIVE_EVENT_NOW)
        setFiltersNow(timeZone, presenter)

    }

    private fun setFiltersNow(timeZone: String?, presenter: PresenterLiveEvent) {
        // Both bounds hold the current epoch time in seconds, so 12345678 ms gives "12345" for
        // each.
        presenter.setFilter("from", (System.currentTimeMillis() / 1000).toString())
        presenter.setFilter("to", (System.currentTimeMillis() / 1000).toString())

    }

    fun isuUpcomingFilterEnable(): Boolean {
        return isEnable(FILTER_LIVE_EVENT_UPCOMING)
    }
}
