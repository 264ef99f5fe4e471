/*
 * Connects Moxy's presenter handling to FragmentProfilePrivate. It reports the fragment's single
 * presenter field, has the fragment create the presenter, and writes the result back into that
 * field.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Binds the injected presenter field of [FragmentProfilePrivate].
 */
class `FragmentProfilePrivate$$PresentersBinder` : PresenterBinder<FragmentProfilePrivate>() {
    override fun getPresenterFields(): List<PresenterField<FragmentProfilePrivate>> {
        // Sized 1 because exactly one presenter field is bound.
        val presenterFields = ArrayList<PresenterField<FragmentProfilePrivate>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Describes the fragment's "presenter" field as LOCAL with a null tag, created as
     * PresenterProfilePrivate.
     */
    inner class presenterBinder : PresenterField<FragmentProfilePrivate>
    (
            "presenter",
            PresenterType.LOCAL,
            null,
            PresenterProfilePrivate::class.java
    ) {
        override fun bind(target: FragmentProfilePrivate,
                          presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back the presenter made by providePresenter below.
            target.presenter = (presenter as PresenterProfilePrivate)
        }

        override fun providePresenter(delegated: FragmentProfilePrivate): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
