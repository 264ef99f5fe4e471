/*
 * Connects the screen's presenter field to the com.arellomobile.mvp presenter library.
 * getPresenterFields reports exactly one field, named "presenter", with LOCAL type and no tag. The
 * library gets the instance from providePresenter and then hands it to bind, which stores it on
 * the activity.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `ActivityCommonUserList$$PresentersBinder` : PresenterBinder<ActivityCommonUserList>() {

    override fun getPresenterFields(): MutableList<PresenterField<ActivityCommonUserList>> {
        val presenters = ArrayList<PresenterField<ActivityCommonUserList>>(1)

        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder : PresenterField<ActivityCommonUserList>(
            "presenter",
            PresenterType.LOCAL,
            null,
            PresenterCommonUserList::class.java
    ) {
        override fun bind(target: ActivityCommonUserList, presenter: MvpPresenter<*>) {
            // The cast assumes the library passes back the instance built by providePresenter. Any
            // other presenter type would throw ClassCastException here.
            target.presenter = presenter as PresenterCommonUserList
        }

        override fun providePresenter(delegated: ActivityCommonUserList): MvpPresenter<*> {
            // Delegates to the activity's own factory, so the presenter's arguments come from the
            // activity's intent extras.
            return delegated.providePresenter()
        }

    }
}
