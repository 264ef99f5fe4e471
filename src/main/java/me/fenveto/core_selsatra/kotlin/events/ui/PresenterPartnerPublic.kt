/*
 * Keeps the partner shown for the view to read; nothing loads on attach and no command goes to the
 * view.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventPartner

/** Holds the partner shown (loaded by ModelByIdEventPartner). */
@InjectViewState
@AutoInjectAppComponent
class PresenterPartnerPublic : BasePresenterKt<ViewPartnerPublic>() {

    /**
     * Null until it is set from outside; nothing in this class reads it.
     */
    var user: ModelEventPartner? = null

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}
}
