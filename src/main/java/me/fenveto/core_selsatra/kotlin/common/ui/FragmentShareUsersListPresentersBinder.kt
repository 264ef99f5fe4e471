/*
 * Tells Moxy how to fill FragmentShareUsersList.presenter: one local presenter field, created by
 * the fragment's providePresenter and assigned back by bind.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentShareUsersList$$PresentersBinder` : PresenterBinder<FragmentShareUsersList>() {
    override fun getPresenterFields(): MutableList<PresenterField<FragmentShareUsersList>> = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<FragmentShareUsersList>("presenter", PresenterType.LOCAL, null, PresenterShareUsersList::class.java) {
        override fun bind(target: FragmentShareUsersList, presenter: MvpPresenter<*>) {
            // The cast ties the field to PresenterShareUsersList, so a presenter of another type
            // fails here.
            target.presenter = presenter as PresenterShareUsersList
        }

        // The fragment itself creates the presenter.
        override fun providePresenter(delegated: FragmentShareUsersList): MvpPresenter<*> = delegated.providePresenter()
    }
}
