/*
 * Loads nothing and sends no commands to the view; attaching does nothing, and model is filled
 * from outside.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventView

/** Holds the event shown (loaded by ModelByIdEvent). */
@InjectViewState
@AutoInjectAppComponent
class PresenterEventPublicTab : BasePresenterKt<ViewEventPublicTab>() {

    /**
     * Null until it is set from outside; nothing in this class reads it.
     */
    var model: EventView? = null

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}
}
