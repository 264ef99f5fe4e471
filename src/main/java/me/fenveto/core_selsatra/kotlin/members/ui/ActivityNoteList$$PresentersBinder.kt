/*
 * Lets the Moxy MVP library fill the presenter field of ActivityNoteList. getPresenterFields
 * returns one field descriptor. Its providePresenter asks the activity to build a
 * PresenterNoteList, and its bind writes the instance the library holds back into the activity's
 * field.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `ActivityNoteList$$PresentersBinder` : PresenterBinder<ActivityNoteList>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivityNoteList>> {
        val presenterFields = ArrayList<PresenterField<ActivityNoteList>>(1)

        presenterFields.add(presenterBinder())

        return presenterFields
    }

    /**
     * The name "presenter" and the class PresenterNoteList describe the activity's lateinit field,
     * and bind casts to that same class.
     */
    inner class presenterBinder : PresenterField<ActivityNoteList>("presenter", PresenterType.LOCAL, null, PresenterNoteList::class.java) {
        override fun bind(target: ActivityNoteList, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as PresenterNoteList
        }

        override fun providePresenter(delegated: ActivityNoteList): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
