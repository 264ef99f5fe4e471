/*
 * Registers the single presenter field of ActivityRssView with Moxy. The field is named
 * "presenter", is LOCAL, has a null tag and holds PresenterRssView. Moxy calls providePresenter to
 * build the instance from the activity's own factory. It then calls bind to store it in the
 * lateinit field, which must happen before the activity reads presenter.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityRssView$$PresentersBinder`: PresenterBinder<ActivityRssView>() {

    override fun getPresenterFields(): MutableList<PresenterField<ActivityRssView>> {
        val presenters: ArrayList<PresenterField<ActivityRssView>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder: PresenterField<ActivityRssView>("presenter", PresenterType.LOCAL, null, PresenterRssView::class.java) {
        override fun bind(target: ActivityRssView, presenter: MvpPresenter<*>?) {
            // The unchecked cast throws if Moxy passes null or any type other than
            // PresenterRssView.
            target.presenter = presenter as PresenterRssView
        }

        override fun providePresenter(delegated: ActivityRssView): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
