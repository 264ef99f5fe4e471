/*
 * Lets Moxy create the ActivityDiscussionReply presenter: one LOCAL field named presenter, built
 * by the activity's providePresenter and handed back through bind.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityDiscussionReply$$PresentersBinder` : PresenterBinder<ActivityDiscussionReply>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivityDiscussionReply>> = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<ActivityDiscussionReply>("presenter", PresenterType.LOCAL, null, PresenterDiscussionReply::class.java) {
        override fun bind(target: ActivityDiscussionReply, presenter: MvpPresenter<*>) {
            // The cast throws if the presenter given is not a PresenterDiscussionReply.
            target.presenter = presenter as PresenterDiscussionReply
        }

        override fun providePresenter(delegated: ActivityDiscussionReply): MvpPresenter<*> = delegated.providePresenter()
    }
}
