/*
 * Declares one view call that carries an EventView and an isDb flag, both passed along unchanged.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import me.fenveto.core_selsatra.data.local.models.events.eventView.EventView

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewEventPublicTab : BaseMvpView {
    fun onUpdateView(model: EventView, isDb: Boolean)
}
