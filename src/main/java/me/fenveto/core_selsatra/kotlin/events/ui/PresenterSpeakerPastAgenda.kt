/*
 * Keeps only speakerId, public for the view to read. It loads nothing, sends no commands, and does
 * nothing on attach.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable

/** The speaker whose past sessions are shown. */
@InjectViewState
@AutoInjectAppComponent
class PresenterSpeakerPastAgenda(val speakerId: String) : BasePresenterKt<ViewSpeakerPastAgenda>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}
}
