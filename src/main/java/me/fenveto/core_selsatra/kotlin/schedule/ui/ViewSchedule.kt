/*
 * The schedule list screen's view: search calls, plus the inherited list and base calls.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewSchedule : BaseMvpView, SimpleListView {
    fun initSearch()
    fun closeSearch()
    fun ivSearchViewClicked()
}
