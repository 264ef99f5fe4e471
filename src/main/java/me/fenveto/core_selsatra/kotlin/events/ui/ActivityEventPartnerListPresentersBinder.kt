/*
 * Connects ActivityEventPartnerList to its presenter for the Moxy library. getPresenterFields
 * reports a single field. That field creates a PresenterEventPartnerList through the activity's
 * providePresenter, and bind assigns it to the activity's presenter property.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityEventPartnerList$$PresentersBinder` : PresenterBinder<ActivityEventPartnerList>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivityEventPartnerList>> {
        val presenters = ArrayList<PresenterField<ActivityEventPartnerList>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ActivityEventPartnerList>("presenter", PresenterType.LOCAL, null, PresenterEventPartnerList::class.java) {
        /**
         * Creation is delegated to the activity, so the group id from its intent reaches the
         * presenter. The cast in bind holds because that method returns PresenterEventPartnerList.
         */
        override fun providePresenter(delegated: ActivityEventPartnerList): MvpPresenter<*> = delegated.providePresenter()

        override fun bind(target: ActivityEventPartnerList, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterEventPartnerList
        }
    }

}
