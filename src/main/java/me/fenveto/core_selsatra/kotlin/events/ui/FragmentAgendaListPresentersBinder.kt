/*
 * Lets the MVP library fill the fragment's presenter property: getPresenterFields lists one field,
 * whose providePresenter asks the fragment for a new instance, and whose bind casts the result and
 * stores it in that property.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentAgendaList$$PresentersBinder` : PresenterBinder<FragmentAgendaList>() {

    override fun getPresenterFields(): List<com.arellomobile.mvp.presenter.PresenterField<FragmentAgendaList>> {
        val presenters = ArrayList<PresenterField<FragmentAgendaList>>(1)
        presenters += presenterBinder()
        return presenters
    }

    /**
     * Describes the "presenter" property as a LOCAL presenter with no tag, of type
     * PresenterAgendaList.
     */
    inner class presenterBinder : PresenterField<FragmentAgendaList>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PresenterAgendaList::class.java
    ) {
        override fun bind(target: FragmentAgendaList, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterAgendaList
        }

        override fun providePresenter(delegated: FragmentAgendaList): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
