/*
 * Connects ActivityMemberQrCard's presenter field to the MVP library. It declares one LOCAL
 * presenter field, creates that presenter through the activity's providePresenter, and on bind
 * casts the instance and assigns it.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityMemberQrCard$$PresentersBinder` : PresenterBinder<ActivityMemberQrCard>() {
    inner class presenterBinder :
        PresenterField<ActivityMemberQrCard>("presenter", PresenterType.LOCAL, null, PresenterMemberQrCard::class.java) {
        override fun bind(target: ActivityMemberQrCard, presenter: MvpPresenter<*>?) {
            // The cast relies on providePresenter, which always builds a PresenterMemberQrCard.
            target.presenter = presenter as PresenterMemberQrCard
        }

        override fun providePresenter(delegated: ActivityMemberQrCard): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<ActivityMemberQrCard>> {
        val presenterFields = ArrayList<PresenterField<ActivityMemberQrCard>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
