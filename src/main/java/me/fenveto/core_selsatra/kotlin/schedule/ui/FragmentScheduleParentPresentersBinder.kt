/*
 * Tells the MVP library how to fill the presenter field of FragmentScheduleParent. There is a
 * single local field entry named "presenter" with no tag. It creates a PresenterScheduleParent and
 * writes the supplied instance back into the fragment.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentScheduleParent$$PresentersBinder`: PresenterBinder<FragmentScheduleParent>() {

    inner class presenterBinder : PresenterField<FragmentScheduleParent>("presenter", PresenterType.LOCAL, null, PresenterScheduleParent::class.java) {
        override fun bind(target: FragmentScheduleParent, presenter: MvpPresenter<*>?) {
            // The cast throws if the supplied presenter is null or of another type.
            target.presenter = presenter as PresenterScheduleParent
        }

        override fun providePresenter(delegated: FragmentScheduleParent?): MvpPresenter<*> {
            // The delegated argument is ignored, and each call returns a new presenter.
            return PresenterScheduleParent()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<FragmentScheduleParent>> {
        return mutableListOf<PresenterField<FragmentScheduleParent>>().apply {
            add(presenterBinder())
        }.toMutableList()
    }
}
