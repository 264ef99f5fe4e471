/*
 * Lets the MVP library create a PresenterMyCard through FragmentMyCard.providePresenter and store
 * it in the fragment's presenter field. getPresenterFields returns that one field description,
 * built fresh on each call.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentMyCard$$PresentersBinder` : PresenterBinder<FragmentMyCard>() {

    inner class presenterBinder : PresenterField<FragmentMyCard>("presenter", PresenterType.LOCAL, null, PresenterMyCard::class.java) {
        override fun bind(target: FragmentMyCard, presenter: MvpPresenter<*>) {
            // The cast throws if the library hands over another presenter type.
            target.presenter = presenter as PresenterMyCard
        }

        override fun providePresenter(delegated: FragmentMyCard): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<FragmentMyCard>> = listOf(presenterBinder())
}
