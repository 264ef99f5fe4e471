/*
 * Binds ActivityAgendaView to its presenter for the Moxy library: one LOCAL field, "presenter", is
 * created by the activity's providePresenter and assigned back in bind.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityAgendaView$$PresentersBinder` : PresenterBinder<ActivityAgendaView>() {
    override fun getPresenterFields(): List<PresenterField<ActivityAgendaView>> =
        ArrayList<PresenterField<ActivityAgendaView>>(1).apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<ActivityAgendaView>("presenter", PresenterType.LOCAL, null, PresenterAgendaView::class.java) {
        /**
         * The cast requires a PresenterAgendaView, which is the type the activity's
         * providePresenter returns.
         */
        override fun bind(target: ActivityAgendaView, presenter: MvpPresenter<*>) { target.presenter = presenter as PresenterAgendaView }
        override fun providePresenter(delegated: ActivityAgendaView): MvpPresenter<*> = delegated.providePresenter()
    }
}
