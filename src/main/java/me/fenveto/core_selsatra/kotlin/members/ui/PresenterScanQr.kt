/*
 * Presenter for the scanner screen. It only pulls its dependencies from the app component and does
 * nothing when a view attaches.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable

/** The scanner screen does its work itself (ActivityScanQr.handleResult). */
@InjectViewState
@AutoInjectAppComponent
class PresenterScanQr : BasePresenterKt<ViewScanQr>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}
}
