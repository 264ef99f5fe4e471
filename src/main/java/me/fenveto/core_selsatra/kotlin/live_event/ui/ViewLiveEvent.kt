/*
 * View contract for the live event screen, adding progress-bar toggling and live event display to
 * the base and filtered-list view methods.
 */
package me.fenveto.core_selsatra.kotlin.live_event.ui

import com.selsatra.module.utils._interfaces.FiltersListView
import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEventList

interface ViewLiveEvent : BaseMvpView, FiltersListView {

    fun stateProgressBar(state: Boolean)
    fun initLiveEvent(model: ModelLiveEventList)
}
