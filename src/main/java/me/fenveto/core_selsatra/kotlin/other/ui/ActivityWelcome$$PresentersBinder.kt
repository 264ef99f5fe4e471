/*
 * Tells the MVP library how to fill ActivityWelcome's presenter field. getPresenterFields returns
 * one field description: its providePresenter asks the activity for a PresenterWelcome, and its
 * bind writes the presenter the library keeps back into the activity.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityWelcome$$PresentersBinder` : PresenterBinder<ActivityWelcome>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivityWelcome>> =
        ArrayList<PresenterField<ActivityWelcome>>(1).apply {
      add( presenterBinder() )
    }

    inner class presenterBinder: PresenterField<ActivityWelcome>(
        "presenter",  PresenterType.LOCAL, null, PresenterWelcome::class.java
    ) {

        override fun bind(target: ActivityWelcome, presenter: MvpPresenter<*>) {
            // The cast throws if the library hands over any other presenter type.
            target.presenter = presenter as PresenterWelcome
        }

        override fun providePresenter(delegated: ActivityWelcome): MvpPresenter<*> = delegated.providePresenter()
    }
}
