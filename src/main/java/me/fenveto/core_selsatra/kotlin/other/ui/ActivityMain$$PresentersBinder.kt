/*
 * Binds the main screen's presenter field for the Moxy MVP library. The one listed field creates
 * its presenter through the activity's providePresenter, and bind stores it in the activity's
 * "presenter" property.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * DO NOT CHANGE IS CLASS!!! It generated automatically.
 */
class `ActivityMain$$PresentersBinder` : PresenterBinder<ActivityMain>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivityMain>> =
        ArrayList<PresenterField<ActivityMain>>(1).apply {
      add( presenterBinder() )
    }

    inner class presenterBinder: PresenterField<ActivityMain>(
        "presenter",  PresenterType.LOCAL, null, PresenterMain::class.java
    ) {

        override fun bind(target: ActivityMain, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter is not a PresenterMain.
            target.presenter = presenter as PresenterMain
        }

        override fun providePresenter(delegated: ActivityMain): MvpPresenter<*> = delegated.providePresenter()
    }
}
