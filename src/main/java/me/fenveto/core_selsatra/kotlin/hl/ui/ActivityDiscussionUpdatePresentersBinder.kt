/*
 * Lets Moxy create the ActivityDiscussionUpdate presenter: one LOCAL field named presenter, built
 * by the activity's providePresenter and handed back through bind.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityDiscussionUpdate$$PresentersBinder` : PresenterBinder<ActivityDiscussionUpdate>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivityDiscussionUpdate>> = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<ActivityDiscussionUpdate>("presenter", PresenterType.LOCAL, null, PresenterDiscussionUpdate::class.java) {
        override fun bind(target: ActivityDiscussionUpdate, presenter: MvpPresenter<*>) {
            // The cast throws if the presenter given is not a PresenterDiscussionUpdate.
            target.presenter = presenter as PresenterDiscussionUpdate
        }

        override fun providePresenter(delegated: ActivityDiscussionUpdate): MvpPresenter<*> = delegated.providePresenter()
    }
}
