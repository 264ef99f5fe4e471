/*
 * Tells Moxy about the one presenter of ActivityUpdateNewsTab: a LOCAL field named "presenter"
 * with a null tag, holding PresenterUpdateNewsTab. providePresenter hands creation to the
 * activity's own factory, which reads both intent extras. bind then fills the lateinit field, so
 * this must run before the activity reads presenter.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityUpdateNewsTab$$PresentersBinder`: PresenterBinder<ActivityUpdateNewsTab>() {

    override fun getPresenterFields(): MutableList<PresenterField<ActivityUpdateNewsTab>> {
        val presenters: ArrayList<PresenterField<ActivityUpdateNewsTab>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder: PresenterField<ActivityUpdateNewsTab>(
        "presenter",
        PresenterType.LOCAL,
        null, PresenterUpdateNewsTab::class.java) {
        override fun bind(target: ActivityUpdateNewsTab, presenter: MvpPresenter<*>?) {
            // The unchecked cast throws for null or for any presenter type other than
            // PresenterUpdateNewsTab.
            target.presenter = presenter as PresenterUpdateNewsTab
        }

        override fun providePresenter(delegated: ActivityUpdateNewsTab): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
