/*
 * Tells the MVP library how to fill ActivitySplash's presenter field. getPresenterFields returns
 * one field description: its providePresenter asks the activity for a PresenterSplash, and its
 * bind writes the presenter the library keeps back into the activity.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivitySplash$$PresentersBinder` : PresenterBinder<ActivitySplash>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivitySplash>> =
        ArrayList<PresenterField<ActivitySplash>>(1).apply {
      add( presenterBinder() )
    }

    inner class presenterBinder: PresenterField<ActivitySplash>(
        "presenter",  PresenterType.LOCAL, null, PresenterSplash::class.java
    ) {

        override fun bind(target: ActivitySplash, presenter: MvpPresenter<*>) {
            // The cast throws if the library hands over any other presenter type.
            target.presenter = presenter as PresenterSplash
        }

        override fun providePresenter(delegated: ActivitySplash): MvpPresenter<*> = delegated.providePresenter()
    }
}
