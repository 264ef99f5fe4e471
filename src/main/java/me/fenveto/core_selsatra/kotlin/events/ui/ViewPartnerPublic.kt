/*
 * Declares two view calls: showing a ModelEventPartner with an isDb flag, and a progress bar
 * on/off state.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventPartner

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewPartnerPublic : BaseMvpView {
    fun onUpdateView(model: ModelEventPartner, isDb: Boolean)
    fun stateProgressBar(state: Boolean)
}
