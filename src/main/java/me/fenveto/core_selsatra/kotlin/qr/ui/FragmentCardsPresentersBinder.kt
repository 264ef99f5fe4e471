/*
 * Tells the MVP library how to fill FragmentCards' presenter field: getPresenterFields returns one
 * field descriptor, whose providePresenter asks the fragment for a PresenterCards and whose bind
 * stores the library's presenter in the field.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentCards$$PresentersBinder` : PresenterBinder<FragmentCards>() {

    inner class presenterBinder : PresenterField<FragmentCards>("presenter", PresenterType.LOCAL, null, PresenterCards::class.java) {

        override fun bind(target: FragmentCards, presenter: MvpPresenter<*>) {
            // The cast throws if the library passes any other presenter type.
            target.presenter = presenter as PresenterCards
        }

        override fun providePresenter(delegated: FragmentCards): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<FragmentCards>> {
        return arrayListOf<PresenterField<FragmentCards>>().apply {
            add(presenterBinder())
        }
    }

}
