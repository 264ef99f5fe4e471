/*
 * Calls the push-settings screen receives: two separate refreshing states, the full row list, and
 * one setting's chosen value with its display title.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.settings.data_settings.ModelPushSetting

interface ViewNotification : BaseMvpView {
    fun stateRefreshingView(state: Boolean)
    fun stateRefreshingSwipe(state: Boolean)
    fun setAdapterItems(items: List<ModelPushSetting>)
    fun updateSelect(settingId: String, value: String, title: String)
}
