/*
 * Lets Moxy manage the fragment's single presenter field. It lists one field named "presenter" of
 * type LOCAL with no tag, creates the presenter by calling the fragment's providePresenter, and
 * bind writes the resulting instance into that field.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentScheduleCalendar$$PresentersBinder` : PresenterBinder<FragmentScheduleCalendar>() {
    override fun getPresenterFields(): List<PresenterField<FragmentScheduleCalendar>> =
        ArrayList<PresenterField<FragmentScheduleCalendar>>(1).apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<FragmentScheduleCalendar>("presenter", PresenterType.LOCAL, null, PresenterScheduleCalendar::class.java) {
        override fun bind(target: FragmentScheduleCalendar, presenter: MvpPresenter<*>) { target.presenter = presenter as PresenterScheduleCalendar }
        override fun providePresenter(delegated: FragmentScheduleCalendar): MvpPresenter<*> = delegated.providePresenter()
    }
}
