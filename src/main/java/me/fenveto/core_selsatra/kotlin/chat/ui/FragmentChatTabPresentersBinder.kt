/*
 * Connects FragmentChatTab's single presenter field to the Moxy MVP library. getPresenterFields
 * describes the "presenter" property as a LOCAL presenter of type PresenterChatTab. Creation is
 * delegated to the fragment's providePresenter, and bind writes the result into the lateinit
 * field.
 */
package me.fenveto.core_selsatra.kotlin.chat.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentChatTab$$PresentersBinder` : PresenterBinder<FragmentChatTab>() {

    override fun getPresenterFields(): MutableList<PresenterField<FragmentChatTab>> {
        val list = ArrayList<PresenterField<FragmentChatTab>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<FragmentChatTab>("presenter", PresenterType.LOCAL, null, PresenterChatTab::class.java) {

        override fun bind(target: FragmentChatTab, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of any other type is passed.
            target.presenter = presenter as PresenterChatTab
        }

        override fun providePresenter(delegated: FragmentChatTab): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
