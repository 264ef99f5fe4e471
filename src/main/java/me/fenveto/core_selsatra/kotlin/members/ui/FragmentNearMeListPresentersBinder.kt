/*
 * Tells the MVP library how to fill FragmentNearMeList's presenter field. It declares one local
 * field named "presenter" of type PresenterNearMeList, which the fragment's providePresenter
 * creates and bind stores back into the fragment.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentNearMeList$$PresentersBinder` : PresenterBinder<FragmentNearMeList>() {
    inner class presenterBinder : PresenterField<FragmentNearMeList>("presenter", PresenterType.LOCAL, null, PresenterNearMeList::class.java) {
        override fun bind(target: FragmentNearMeList, presenter: MvpPresenter<*>) {
            // The cast fails if a presenter of another type is passed in.
            target.presenter = presenter as PresenterNearMeList
        }
        override fun providePresenter(delegated: FragmentNearMeList): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<FragmentNearMeList>> = listOf(presenterBinder())
}
