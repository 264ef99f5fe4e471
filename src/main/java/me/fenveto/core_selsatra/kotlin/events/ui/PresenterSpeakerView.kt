/*
 * Keeps speakerId and eventId for the view, plus a model set from outside. It loads nothing on
 * attach and sends no commands.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelSpeaker

/** Holds the speaker shown (loaded by ModelByIdSpeaker). */
@InjectViewState
@AutoInjectAppComponent
class PresenterSpeakerView(val speakerId: String, val eventId: String) : BasePresenterKt<ViewSpeakerView>() {

    /**
     * Null until it is set from outside; nothing in this class reads it.
     */
    var model: ModelSpeaker? = null

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}
}
