/*
 * Declares to the MvpPresenter binding machinery the single presenter field of
 * ActivityDiscussionView. getPresenterFields returns a one-element list. That field obtains the
 * presenter from the activity's providePresenter and writes it back into the activity's presenter
 * property.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityDiscussionView$$PresentersBinder` : PresenterBinder<ActivityDiscussionView>() {

    override fun getPresenterFields(): MutableList<PresenterField<ActivityDiscussionView>> {
        val presenterFields = ArrayList<PresenterField<ActivityDiscussionView>>(1)

        presenterFields.add(presenterBinder())

        return presenterFields
    }

    /**
     * The field is named "presenter", uses local scope and has no tag. bind casts to
     * PresenterDiscussionView, so any other presenter class arriving here would fail the cast.
     */
    inner class presenterBinder : PresenterField<ActivityDiscussionView>("presenter", PresenterType.LOCAL, null, PresenterDiscussionView::class.java) {

        override fun bind(target: ActivityDiscussionView, presenter: MvpPresenter<*>) {
            target.apply { this.presenter = presenter as PresenterDiscussionView }
        }

        override fun providePresenter(delegated: ActivityDiscussionView): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
