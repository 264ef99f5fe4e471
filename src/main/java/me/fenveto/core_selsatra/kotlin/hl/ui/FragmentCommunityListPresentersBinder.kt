/*
 * Lets Moxy create the FragmentCommunityList presenter: one LOCAL field named presenter, built by
 * the fragment's providePresenter and handed back through bind.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentCommunityList$$PresentersBinder` : PresenterBinder<FragmentCommunityList>() {
    override fun getPresenterFields(): MutableList<PresenterField<FragmentCommunityList>> = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<FragmentCommunityList>("presenter", PresenterType.LOCAL, null, PresenterCommunityList::class.java) {
        override fun bind(target: FragmentCommunityList, presenter: MvpPresenter<*>) {
            // The cast throws if the presenter given is not a PresenterCommunityList.
            target.presenter = presenter as PresenterCommunityList
        }

        override fun providePresenter(delegated: FragmentCommunityList): MvpPresenter<*> = delegated.providePresenter()
    }
}
