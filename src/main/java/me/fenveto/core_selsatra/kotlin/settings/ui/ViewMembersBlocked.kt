/*
 * Calls the blocked-members screen receives: refreshing on or off, and its list replaced or
 * extended.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewMembersBlocked : BaseMvpView {
    fun stateRefreshingView(state: Boolean)
    fun setAdapterItems(items: List<Any>)
    fun addAdapterItems(items: List<Any>)
}
