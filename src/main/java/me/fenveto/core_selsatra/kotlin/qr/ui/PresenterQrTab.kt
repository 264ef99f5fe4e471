package me.fenveto.core_selsatra.kotlin.qr.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusStatusProgressActionBar
import me.fenveto.core_selsatra.kotlin.qr.base.RxBusSearchCards
import me.fenveto.core_selsatra.kotlin.qr.base.RxBusSelectCount

/** The QR hub's toolbar: the selection count of the saved cards and the progress of their changes. */
@InjectViewState
@AutoInjectAppComponent
class PresenterQrTab : BasePresenterKt<ViewQrTab>() {

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }

    override fun onViewAttach() {
        addToUndisposable(RxBusSubscribe(RxBusSelectCount::class.java) { viewState.updateSelectCount(it.count) }.subscribe(rxBusRoot))
    }

    @SubscribeRxBus
    fun subscribeProgress() = RxBusSubscribe(RxBusStatusProgressActionBar::class.java) {
        if (it.state) viewState.setProgressToolbar() else viewState.setDefaultToolbar()
    }

    /** The saved cards list shows the cards matching [query] (all of them for null). */
    fun updateSearch(query: String?) = rxBusRoot.post(RxBusSearchCards(query))
}
