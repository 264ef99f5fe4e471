/*
 * Connects FragmentLiveEvent's presenter property to the MVP library. It declares one LOCAL
 * presenter field named presenter of type PresenterLiveEvent. The library creates that presenter
 * through the fragment's providePresenter and assigns it back through bind.
 */
package me.fenveto.core_selsatra.kotlin.live_event.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentLiveEvent$$PresentersBinder` : PresenterBinder<FragmentLiveEvent>() {
    override fun getPresenterFields(): List<PresenterField<FragmentLiveEvent>> {
        return ArrayList<PresenterField<FragmentLiveEvent>>(1).apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder: PresenterField<FragmentLiveEvent>("presenter", PresenterType.LOCAL, null, me.fenveto.core_selsatra.kotlin.live_event.ui.PresenterLiveEvent::class.java) {
        override fun bind(target: me.fenveto.core_selsatra.kotlin.live_event.ui.FragmentLiveEvent, presenter: MvpPresenter<*>) {
            // The cast assumes the library passes in the PresenterLiveEvent built by
            // providePresenter; any other type throws ClassCastException.
            target.presenter = presenter as me.fenveto.core_selsatra.kotlin.live_event.ui.PresenterLiveEvent
        }

        override fun providePresenter(delegated: me.fenveto.core_selsatra.kotlin.live_event.ui.FragmentLiveEvent): MvpPresenter<*> = delegated.providePresenter()
    }
}
