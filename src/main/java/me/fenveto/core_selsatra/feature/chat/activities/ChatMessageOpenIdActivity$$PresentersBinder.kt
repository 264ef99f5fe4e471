/*
 * Tells the presenter framework that ChatMessageOpenIdActivity has one presenter field, tagged
 * "presenter" with local scope. The framework gets the instance from the activity's
 * providePresenter and writes it into the field through bind.
 */
package me.fenveto.core_selsatra.feature.chat.activities

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ChatMessageOpenIdActivity$$PresentersBinder` : PresenterBinder<ChatMessageOpenIdActivity>() {

    override fun getPresenterFields(): List<PresenterField<ChatMessageOpenIdActivity>> = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<ChatMessageOpenIdActivity>("presenter", PresenterType.LOCAL, null, PresenterChatMessage::class.java) {

        override fun bind(target: ChatMessageOpenIdActivity, presenter: MvpPresenter<*>) {
            // The cast holds because PresenterChatMessage is the presenter class declared for this
            // field.
            target.presenter = presenter as PresenterChatMessage
        }

        override fun providePresenter(delegated: ChatMessageOpenIdActivity): MvpPresenter<*> = delegated.providePresenter()
    }
}
