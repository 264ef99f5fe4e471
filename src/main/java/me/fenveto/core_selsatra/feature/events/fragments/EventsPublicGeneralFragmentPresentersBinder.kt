/*
 * Tells Moxy how to fill the fragment's two presenter fields, in list order: presenter from
 * providePresenter, then usersPresenter from provideUsersPresenter. Both are local-scoped with no
 * tag. Each bind casts the instance Moxy hands back to that field's class and stores it on the
 * fragment.
 */
package me.fenveto.core_selsatra.feature.events.fragments

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import me.fenveto.core_selsatra.feature.events.presenters.EventsPublicGeneralPresenter
import me.fenveto.core_selsatra.feature.events.presenters.EventsPublicGeneralUsersPresenter

class `EventsPublicGeneralFragment$$PresentersBinder` : PresenterBinder<EventsPublicGeneralFragment>() {
    override fun getPresenterFields(): List<PresenterField<EventsPublicGeneralFragment>> =
        ArrayList<PresenterField<EventsPublicGeneralFragment>>(2).apply {
            add(presenterBinder())
            add(usersPresenterBinder())
        }

    inner class presenterBinder : PresenterField<EventsPublicGeneralFragment>("presenter", PresenterType.LOCAL, null, EventsPublicGeneralPresenter::class.java) {
        override fun bind(target: EventsPublicGeneralFragment, presenter: MvpPresenter<*>) { target.presenter = presenter as EventsPublicGeneralPresenter }
        override fun providePresenter(delegated: EventsPublicGeneralFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    inner class usersPresenterBinder : PresenterField<EventsPublicGeneralFragment>("usersPresenter", PresenterType.LOCAL, null, EventsPublicGeneralUsersPresenter::class.java) {
        override fun bind(target: EventsPublicGeneralFragment, presenter: MvpPresenter<*>) { target.usersPresenter = presenter as EventsPublicGeneralUsersPresenter }
        /**
         * provideUsersPresenter reads the id through requireArguments, so the fragment must have
         * arguments, as get sets them, before Moxy builds this presenter.
         */
        override fun providePresenter(delegated: EventsPublicGeneralFragment): MvpPresenter<*> = delegated.provideUsersPresenter()
    }
}
