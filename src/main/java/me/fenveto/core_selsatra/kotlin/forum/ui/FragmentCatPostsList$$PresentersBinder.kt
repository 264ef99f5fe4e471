/*
 * Describes to the presenter library the one presenter field of FragmentCatPostsList: how to
 * create its PresenterCatPostsList and how to assign the instance back to the fragment.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentCatPostsList$$PresentersBinder` : PresenterBinder<FragmentCatPostsList>() {
    override fun getPresenterFields(): MutableList<PresenterField<FragmentCatPostsList>> {
        val presenters: MutableList<PresenterField<FragmentCatPostsList>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Registers the field named presenter as a LOCAL presenter with a null tag and
     * PresenterCatPostsList as its class.
     */
    inner class presenterBinder() : PresenterField<FragmentCatPostsList>("presenter", PresenterType.LOCAL, null, PresenterCatPostsList::class.java) {
        override fun bind(target: FragmentCatPostsList, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below returns a PresenterCatPostsList.
            target.presenter = presenter as PresenterCatPostsList
        }

        override fun providePresenter(delegated: FragmentCatPostsList): MvpPresenter<*> {
            // Creation is delegated to the fragment's @ProvidePresenter method.
            return delegated.providePresenter()
        }
    }

}
