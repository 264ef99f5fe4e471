/*
 * Binds FragmentAgendaSpeakerList to its presenter for the Moxy library. One LOCAL field,
 * "presenter", is built by the fragment's providePresenter, which reads the speaker id and type
 * from the arguments, and is then assigned by bind.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentAgendaSpeakerList$$PresentersBinder` : PresenterBinder<FragmentAgendaSpeakerList>() {
    override fun getPresenterFields(): List<PresenterField<FragmentAgendaSpeakerList>> =
        ArrayList<PresenterField<FragmentAgendaSpeakerList>>(1).apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<FragmentAgendaSpeakerList>("presenter", PresenterType.LOCAL, null, PresenterAgendaSpeakerList::class.java) {
        /**
         * The presenter must be a PresenterAgendaSpeakerList, or this cast throws
         * ClassCastException.
         */
        override fun bind(target: FragmentAgendaSpeakerList, presenter: MvpPresenter<*>) { target.presenter = presenter as PresenterAgendaSpeakerList }
        override fun providePresenter(delegated: FragmentAgendaSpeakerList): MvpPresenter<*> = delegated.providePresenter()
    }
}
