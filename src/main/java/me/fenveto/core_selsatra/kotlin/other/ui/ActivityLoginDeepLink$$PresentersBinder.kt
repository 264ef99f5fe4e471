/*
 * Binds the activity's presenter field for the Moxy MVP library. The binder reports a single
 * field, named "presenter". The library asks that field to create the presenter through the
 * activity's own providePresenter and then to assign it back with bind.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * DO NOT CHANGE IS CLASS!!! It generated automatically.
 */
class `ActivityLoginDeepLink$$PresentersBinder` : PresenterBinder<ActivityLoginDeepLink>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivityLoginDeepLink>> =
        ArrayList<PresenterField<ActivityLoginDeepLink>>(1).apply {
      add( presenterBinder() )
    }

    inner class presenterBinder: PresenterField<ActivityLoginDeepLink>(
        "presenter",  PresenterType.LOCAL, null, PresenterLoginDeepLink::class.java
    ) {

        override fun bind(target: ActivityLoginDeepLink, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if anything other than a PresenterLoginDeepLink
            // is handed in.
            target.presenter = presenter as PresenterLoginDeepLink
        }

        override fun providePresenter(delegated: ActivityLoginDeepLink): MvpPresenter<*> = delegated.providePresenter()
    }
}
