/*
 * Tells the MVP library how to fill the presenter property of ActivityDiscussionList. The single
 * field entry builds the presenter through the activity's own providePresenter and then assigns it
 * to that property.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityDiscussionList$$PresentersBinder` : PresenterBinder<ActivityDiscussionList>() {

    override fun getPresenterFields(): List<PresenterField<ActivityDiscussionList>> = ArrayList<PresenterField<ActivityDiscussionList>>(1).apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<ActivityDiscussionList>("presenter", PresenterType.LOCAL, null, PresenterDiscussionList::class.java) {

        override fun providePresenter(delegated: ActivityDiscussionList): MvpPresenter<*> = delegated.providePresenter()

        override fun bind(target: ActivityDiscussionList, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared for PresenterDiscussionList, the type
            // that providePresenter returns.
            target.presenter = presenter as PresenterDiscussionList
        }
    }
}
