/*
 * Declares one view call that shows a ModelSpeaker together with an isDb flag.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelSpeaker

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewSpeakerView : BaseMvpView {
    fun onUpdateView(model: ModelSpeaker, isDb: Boolean)
}
