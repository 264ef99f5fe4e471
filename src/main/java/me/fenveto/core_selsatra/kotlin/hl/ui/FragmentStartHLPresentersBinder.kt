/*
 * Connects the fragment's presenter property to the MVP library. It reports a single
 * PresenterField for the property named "presenter", of LOCAL type with no tag. The presenter is
 * created through the fragment's own providePresenter and assigned back in bind.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentStartHL$$PresentersBinder` : PresenterBinder<FragmentStartHL>() {
    override fun getPresenterFields(): MutableList<PresenterField<FragmentStartHL>> {
        val presenterFields: MutableList<PresenterField<FragmentStartHL>> =
            ArrayList<PresenterField<FragmentStartHL>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder() :
        PresenterField<FragmentStartHL>("presenter", PresenterType.LOCAL, null, PresenterStartHL::class.java) {
        override fun bind(target: FragmentStartHL, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter having come from providePresenter, which returns a
            // PresenterStartHL.
            target.presenter = presenter as PresenterStartHL
        }

        override fun providePresenter(delegated: FragmentStartHL): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
