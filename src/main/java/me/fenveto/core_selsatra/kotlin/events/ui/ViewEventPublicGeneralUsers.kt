/*
 * Declares a single view call that hands over the full list of ModelEventUser items.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventUser

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewEventPublicGeneralUsers : BaseMvpView {
    fun setAdapterItems(items: List<ModelEventUser>)
}
