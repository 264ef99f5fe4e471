/*
 * Gives Moxy the single presenter field of ActivityNearMe: a local PresenterNearMe that is created
 * through the activity's providePresenter and stored in its presenter field by bind.
 * getPresenterFields builds a new one-item list on each call.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityNearMe$$PresentersBinder` : PresenterBinder<ActivityNearMe>() {
    inner class presenterBinder : PresenterField<ActivityNearMe>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PresenterNearMe::class.java
    ) {

        override fun bind(
            view: ActivityNearMe,
            presenter: MvpPresenter<*>
        ) {
            view.presenter = presenter as PresenterNearMe
        }

        override fun providePresenter(delegated: ActivityNearMe) =
            delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<ActivityNearMe>> {
        val list = ArrayList<PresenterField<ActivityNearMe>>(1)
        list.add(presenterBinder())
        return list
    }
}
