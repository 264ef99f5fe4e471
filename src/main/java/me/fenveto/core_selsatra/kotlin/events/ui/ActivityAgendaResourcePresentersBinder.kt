/*
 * Binds ActivityAgendaResource to its presenter for the Moxy library. getPresenterFields reports
 * one LOCAL field named "presenter", which gets its instance from the activity's providePresenter
 * and is written back through bind.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityAgendaResource$$PresentersBinder` : PresenterBinder<ActivityAgendaResource>() {
    override fun getPresenterFields(): List<PresenterField<ActivityAgendaResource>> =
        ArrayList<PresenterField<ActivityAgendaResource>>(1).apply {
            // The capacity of 1 matches the single field; a second presenter field would need its
            // own PresenterField added here.
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<ActivityAgendaResource>("presenter", PresenterType.LOCAL, null, PresenterAgendaResource::class.java) {
        /**
         * The cast means the presenter passed in must be a PresenterAgendaResource, or bind throws
         * ClassCastException.
         */
        override fun bind(target: ActivityAgendaResource, presenter: MvpPresenter<*>) { target.presenter = presenter as PresenterAgendaResource }
        override fun providePresenter(delegated: ActivityAgendaResource): MvpPresenter<*> = delegated.providePresenter()
    }
}
