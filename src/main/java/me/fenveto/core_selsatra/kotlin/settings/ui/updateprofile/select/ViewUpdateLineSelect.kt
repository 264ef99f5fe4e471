/*
 * What the list picker's presenter asks of its screen: the spinner, replaced rows, and appended
 * rows.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.select

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewUpdateLineSelect : BaseMvpView {
    fun stateRefreshingView(state: Boolean)
    fun setAdapterItems(items: List<Any>)
    fun addAdapterItems(items: List<Any>)
}
