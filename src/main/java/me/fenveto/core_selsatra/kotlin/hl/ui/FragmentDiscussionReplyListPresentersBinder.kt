/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns a single
 * entry. Its providePresenter delegates to the fragment's own factory, and its bind writes the
 * result back into the field.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `FragmentDiscussionReplyList$$PresentersBinder` : PresenterBinder<FragmentDiscussionReplyList>() {

    override fun getPresenterFields(): MutableList<PresenterField<FragmentDiscussionReplyList>> {
        val presenters = ArrayList<PresenterField<FragmentDiscussionReplyList>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<FragmentDiscussionReplyList>(
        "presenter",
        PresenterType.LOCAL, null, PresenterDiscussionReplyList::class.java) {

        override fun bind(target: FragmentDiscussionReplyList, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter having been created by the fragment's
            // providePresenter.
            target.presenter = presenter as PresenterDiscussionReplyList
        }

        override fun  providePresenter(delegated: FragmentDiscussionReplyList): MvpPresenter<*> =
            delegated.providePresenter()
    }

}
