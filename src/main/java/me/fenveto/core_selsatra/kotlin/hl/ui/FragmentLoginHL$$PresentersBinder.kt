/*
 * Describes the one presenter field of FragmentLoginHL to the Moxy binder: a LOCAL field named
 * "presenter" holding a PresenterLoginHL. The presenter instance comes from the fragment's own
 * providePresenter, and bind writes it back into target.presenter.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `FragmentLoginHL$$PresentersBinder` :
        PresenterBinder<FragmentLoginHL>() {
    override fun getPresenterFields(): MutableList<PresenterField<FragmentLoginHL>> {
        val presenterFields: MutableList<PresenterField<FragmentLoginHL>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<FragmentLoginHL>("presenter", PresenterType.LOCAL, null, PresenterLoginHL::class.java) {
        override fun bind(target: FragmentLoginHL, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only returns PresenterLoginHL, the
            // class named in the field descriptor.
            target.presenter = presenter as PresenterLoginHL
        }

        override fun providePresenter(delegated: FragmentLoginHL): MvpPresenter<*> {
            return delegated.providePresenter()

        }
    }

}
