/*
 * Lets the Moxy MVP library fill the presenter field of ActivityNoteUpdate. A single field
 * descriptor builds the presenter through the activity's providePresenter and stores the instance
 * the library holds in the activity's lateinit presenter property.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `ActivityNoteUpdate$$PresentersBinder` : PresenterBinder<ActivityNoteUpdate>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivityNoteUpdate>> {
        val presenterFields = ArrayList<PresenterField<ActivityNoteUpdate>>(1)

        presenterFields.add(presenterBinder())

        return presenterFields
    }

    inner class presenterBinder : PresenterField<ActivityNoteUpdate>("presenter", PresenterType.LOCAL, null, PresenterNoteUpdate::class.java) {
        override fun bind(target: ActivityNoteUpdate, presenter: MvpPresenter<*>?) {
            // This cast relies on the library passing an instance of the PresenterNoteUpdate class
            // declared for this field.
            target.presenter = presenter as PresenterNoteUpdate
        }

        override fun providePresenter(delegated: ActivityNoteUpdate): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
