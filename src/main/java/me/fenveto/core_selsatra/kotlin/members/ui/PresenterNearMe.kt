/*
 * A presenter for the near-me screen that only joins the app component and does nothing when its
 * view attaches.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable

/** The near-me tabs load their own data (PresenterNearMeList). */
@InjectViewState
@AutoInjectAppComponent
class PresenterNearMe : BasePresenterKt<ViewNearMe>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}
}
