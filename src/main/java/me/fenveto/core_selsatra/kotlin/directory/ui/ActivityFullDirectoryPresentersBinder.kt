/*
 * Binds the activity's single presenter field for the MVP library. getPresenterFields returns one
 * PresenterField, which assigns the injected presenter into the activity's lateinit field and gets
 * new instances through the activity's providePresenter.
 */
package me.fenveto.core_selsatra.kotlin.directory.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Generated presenters binder class.

class `ActivityFullDirectory$$PresentersBinder` : PresenterBinder<me.fenveto.core_selsatra.kotlin.directory.ui.ActivityFullDirectory>() {

    override fun getPresenterFields(): MutableList<PresenterField<ActivityFullDirectory>> {
        val presenters = ArrayList<PresenterField<ActivityFullDirectory>>(1)

        presenters.add(presenterBinder())

        return presenters
    }

    // Presenter binder
    inner class presenterBinder : PresenterField<me.fenveto.core_selsatra.kotlin.directory.ui.ActivityFullDirectory>(
            "presenter",
            PresenterType.LOCAL,
            null,
            PresenterFullDirectory::class.java
    ) {

        override fun bind(target: me.fenveto.core_selsatra.kotlin.directory.ui.ActivityFullDirectory, presenter: MvpPresenter<*>) {
            // The cast relies on the library passing a presenter of the class declared in this
            // field's constructor.
            target.presenter = presenter as PresenterFullDirectory
        }

        override fun providePresenter(delegated: me.fenveto.core_selsatra.kotlin.directory.ui.ActivityFullDirectory): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
