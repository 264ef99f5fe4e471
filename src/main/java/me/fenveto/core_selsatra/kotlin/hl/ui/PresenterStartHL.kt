/*
 * Presenter for the start screen; it makes no requests and only tells the view to update its login
 * state each time a RxBusUpdateLoginHL event arrives on the bus.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.hl.base.RxBusUpdateLoginHL

@InjectViewState
@AutoInjectAppComponent
class PresenterStartHL : BasePresenterKt<ViewStartHL>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}

    @SubscribeRxBus
    fun subscribeUpdateLogin() = RxBusSubscribe(RxBusUpdateLoginHL::class.java) { viewState.updateLogin() }
}
