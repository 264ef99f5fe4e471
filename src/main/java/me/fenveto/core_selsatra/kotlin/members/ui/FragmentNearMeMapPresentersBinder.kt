/*
 * Tells the MVP library how to fill FragmentNearMeMap's presenter field. It declares one local
 * field named "presenter" of type PresenterNearMeList, which the map fragment's providePresenter
 * creates and bind stores back.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentNearMeMap$$PresentersBinder` : PresenterBinder<FragmentNearMeMap>() {
    inner class presenterBinder : PresenterField<FragmentNearMeMap>("presenter", PresenterType.LOCAL, null, PresenterNearMeList::class.java) {
        override fun bind(target: FragmentNearMeMap, presenter: MvpPresenter<*>) {
            // The cast fails if a presenter of another type is passed in.
            target.presenter = presenter as PresenterNearMeList
        }
        override fun providePresenter(delegated: FragmentNearMeMap): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<FragmentNearMeMap>> = listOf(presenterBinder())
}
