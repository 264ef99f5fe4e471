/*
 * Connects ActivityMembersBlocked to its PresenterMembersBlocked for the MVP library.
 * getPresenterFields returns one field description, named "presenter", of local type and with no
 * tag. That description asks the activity to create the presenter, then writes the result into the
 * activity's presenter property.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityMembersBlocked$$PresentersBinder` : PresenterBinder<me.fenveto.core_selsatra.kotlin.settings.ui.ActivityMembersBlocked>() {

    /**
     * Binds the presenter field of the activity and provides its presenter
     */
    inner class presenterBinder : PresenterField<me.fenveto.core_selsatra.kotlin.settings.ui.ActivityMembersBlocked>("presenter", PresenterType.LOCAL, null, PresenterMembersBlocked::class.java) {
        override fun bind(target: me.fenveto.core_selsatra.kotlin.settings.ui.ActivityMembersBlocked, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes a presenter of another
            // type; the field declares PresenterMembersBlocked as its class.
            target.presenter = presenter as PresenterMembersBlocked
        }

        override fun providePresenter(delegated: me.fenveto.core_selsatra.kotlin.settings.ui.ActivityMembersBlocked): MvpPresenter<*> {
            // Creation goes through the activity's @ProvidePresenter method, which builds a new
            // PresenterMembersBlocked.
            return delegated.providePresenter()
        }
    }

    /**
     * Returns all presenter fields of the activity
     */
    override fun getPresenterFields(): List<PresenterField<me.fenveto.core_selsatra.kotlin.settings.ui.ActivityMembersBlocked>> {
        // A capacity of 1 matches the single presenter field, and each call builds a new list and
        // a new field object.
        val presenters = ArrayList<PresenterField<me.fenveto.core_selsatra.kotlin.settings.ui.ActivityMembersBlocked>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

}
