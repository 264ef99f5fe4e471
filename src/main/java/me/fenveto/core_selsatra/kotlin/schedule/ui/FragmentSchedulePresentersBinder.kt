/*
 * Tells the Moxy MVP library how to fill FragmentSchedule's presenter field. getPresenterFields
 * lists one entry, a LOCAL PresenterSchedule with no tag. The library creates the presenter
 * through the fragment's providePresenter and then assigns it with bind.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentSchedule$$PresentersBinder` : PresenterBinder<FragmentSchedule>() {
    inner class presenterBinder : PresenterField<FragmentSchedule>("presenter", PresenterType.LOCAL, null, PresenterSchedule::class.java) {
        /**
         * The cast holds because providePresenter always returns a PresenterSchedule.
         */
        override fun bind(target: FragmentSchedule, presenter: MvpPresenter<*>) { target.presenter = presenter as PresenterSchedule }
        override fun providePresenter(delegated: FragmentSchedule): MvpPresenter<*> { return delegated.providePresenter() }
    }
    override fun getPresenterFields(): MutableList<PresenterField<FragmentSchedule>> {
        val arrayPresentersBinder = ArrayList<PresenterField<FragmentSchedule>>(1)
        arrayPresentersBinder.add(presenterBinder())
        return arrayPresentersBinder
    }
}
