/*
 * Binds ActivityEventFilesList to its presenter for the Moxy library. The single LOCAL field
 * "presenter" is created through the activity's providePresenter and assigned by bind.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityEventFilesList$$PresentersBinder` : PresenterBinder<ActivityEventFilesList>() {
    override fun getPresenterFields(): List<PresenterField<ActivityEventFilesList>> =
        ArrayList<PresenterField<ActivityEventFilesList>>(1).apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<ActivityEventFilesList>("presenter", PresenterType.LOCAL, null, PresenterEventFilesList::class.java) {
        /**
         * Any presenter not of type PresenterEventFilesList makes this cast throw
         * ClassCastException.
         */
        override fun bind(target: ActivityEventFilesList, presenter: MvpPresenter<*>) { target.presenter = presenter as PresenterEventFilesList }
        override fun providePresenter(delegated: ActivityEventFilesList): MvpPresenter<*> = delegated.providePresenter()
    }
}
