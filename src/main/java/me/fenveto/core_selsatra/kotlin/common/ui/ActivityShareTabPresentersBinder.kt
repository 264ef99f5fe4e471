/*
 * Lets the MVP library find and fill ActivityShareTab's presenter field. getPresenterFields
 * returns a single local field with no tag. Its bind casts the presenter supplied by the library
 * to PresenterShareTab and assigns it. Its providePresenter defers to the activity's own
 * providePresenter.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityShareTab$$PresentersBinder` : PresenterBinder<ActivityShareTab>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivityShareTab>> = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<ActivityShareTab>(
            "presenter", PresenterType.LOCAL, null, PresenterShareTab::class.java) {

        override fun bind(target: ActivityShareTab, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterShareTab
        }

        override fun providePresenter(delegated: ActivityShareTab): MvpPresenter<*> = delegated.providePresenter()
    }
}
