/*
 * Tells Moxy how to fill the fragment's single presenter field. The field is named presenter, is
 * local-scoped and has no tag, and it is built by the fragment's own providePresenter, so each
 * instance gets that fragment's chat type.
 */
package me.fenveto.core_selsatra.feature.chat.fragments

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ChatDialogFragment$$PresentersBinder` : PresenterBinder<ChatDialogFragment>() {

    override fun getPresenterFields(): List<PresenterField<ChatDialogFragment>> = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<ChatDialogFragment>("presenter", PresenterType.LOCAL, null, PresenterChatDialog::class.java) {

        override fun bind(target: ChatDialogFragment, presenter: MvpPresenter<*>) {
            // This cast fails if the instance Moxy hands back is of any other class.
            target.presenter = presenter as PresenterChatDialog
        }

        override fun providePresenter(delegated: ChatDialogFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
