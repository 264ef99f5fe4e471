/*
 * View contract for agenda lists: BaseMvpView and FiltersListView, plus search control, a
 * single-item update and filter-chip setup.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.selsatra.module.utils._interfaces.FiltersListView
import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewAgendaList : BaseMvpView, FiltersListView {
    fun initSearch()
    fun closeSearch()
    fun ivSearchViewClicked()
    fun updateItem(model: Any)
    fun initFilterChips(isTracksAvailable: Boolean)
}
