/*
 * Links FragmentDirectory to Moxy by listing its single presenter field, "presenter", as a local
 * presenter with no tag. Moxy then creates a PresenterDirectory through providePresenter and
 * passes it to bind, which casts it and stores it in the fragment's field.
 */
package me.fenveto.core_selsatra.kotlin.directory.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentDirectory$$PresentersBinder` : PresenterBinder<FragmentDirectory>() {
    override fun getPresenterFields(): MutableList<PresenterField<FragmentDirectory>> {
        val presenters = ArrayList<PresenterField<FragmentDirectory>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<FragmentDirectory>("presenter", PresenterType.LOCAL, null, PresenterDirectory::class.java) {
        override fun bind(target: FragmentDirectory, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterDirectory
        }
        override fun providePresenter(delegated: FragmentDirectory): MvpPresenter<*> {
            return PresenterDirectory()
        }
    }
}
