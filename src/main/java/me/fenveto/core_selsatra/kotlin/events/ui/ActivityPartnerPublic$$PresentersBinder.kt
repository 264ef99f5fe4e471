/*
 * Builds the presenter field list that binds ActivityPartnerPublic to its presenter. It has one
 * LOCAL field named "presenter": its instance comes from the activity's providePresenter and is
 * then written back into the activity's presenter property.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityPartnerPublic$$PresentersBinder` : PresenterBinder<ActivityPartnerPublic>() {

    /**
     * The activity has exactly one injected presenter, so the list is created with capacity 1.
     */
    override fun getPresenterFields(): MutableList<PresenterField<ActivityPartnerPublic>> {
        val list: MutableList<PresenterField<ActivityPartnerPublic>> = ArrayList(1)
        list.add(presenterBinder())

        return list
    }

    inner class presenterBinder : PresenterField<ActivityPartnerPublic>("presenter", PresenterType.LOCAL, null, PresenterPartnerPublic::class.java) {
        override fun providePresenter(delegated: ActivityPartnerPublic): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: ActivityPartnerPublic, presenter: MvpPresenter<*>) {
            // The cast matches PresenterPartnerPublic, the class given to the field constructor
            // above.
            target.presenter = presenter as PresenterPartnerPublic
        }
    }
}
