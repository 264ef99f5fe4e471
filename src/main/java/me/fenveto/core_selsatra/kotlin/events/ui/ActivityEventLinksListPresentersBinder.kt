/*
 * Connects ActivityEventLinksList to its presenter for the Moxy library. getPresenterFields
 * reports a single field. That field's binder asks the activity's providePresenter for a new
 * PresenterEventLinksList and then writes it into the activity's presenter property.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityEventLinksList$$PresentersBinder` : PresenterBinder<ActivityEventLinksList>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivityEventLinksList>> {
        val presenters = ArrayList<PresenterField<ActivityEventLinksList>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Declares the field named "presenter" as LOCAL with a null tag; the cast in bind holds
     * because providePresenter returns PresenterEventLinksList.
     */
    inner class presenterBinder : PresenterField<ActivityEventLinksList>("presenter", PresenterType.LOCAL, null, PresenterEventLinksList::class.java) {
        override fun providePresenter(delegated: ActivityEventLinksList): MvpPresenter<*> = delegated.providePresenter()

        override fun bind(target: ActivityEventLinksList, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterEventLinksList
        }
    }

}
