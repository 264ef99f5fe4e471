/*
 * Binds FragmentEventsList to its presenter for the Moxy library: getPresenterFields reports a
 * single LOCAL field, "presenter", created by the fragment's providePresenter and set by bind.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentEventsList$$PresentersBinder` : PresenterBinder<FragmentEventsList>() {
    override fun getPresenterFields(): List<PresenterField<FragmentEventsList>> =
        ArrayList<PresenterField<FragmentEventsList>>(1).apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<FragmentEventsList>("presenter", PresenterType.LOCAL, null, PresenterEventsList::class.java) {
        /**
         * Any other presenter type makes this cast throw ClassCastException.
         */
        override fun bind(target: FragmentEventsList, presenter: MvpPresenter<*>) { target.presenter = presenter as PresenterEventsList }
        override fun providePresenter(delegated: FragmentEventsList): MvpPresenter<*> = delegated.providePresenter()
    }
}
