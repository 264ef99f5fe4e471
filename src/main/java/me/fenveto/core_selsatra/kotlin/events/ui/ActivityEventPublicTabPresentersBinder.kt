/*
 * Binds ActivityEventPublicTab to its presenter for the Moxy library. getPresenterFields lists one
 * LOCAL field named "presenter"; providePresenter asks the activity for the instance and bind
 * stores it.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityEventPublicTab$$PresentersBinder` : PresenterBinder<ActivityEventPublicTab>() {
    override fun getPresenterFields(): List<PresenterField<ActivityEventPublicTab>> =
        ArrayList<PresenterField<ActivityEventPublicTab>>(1).apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<ActivityEventPublicTab>("presenter", PresenterType.LOCAL, null, PresenterEventPublicTab::class.java) {
        /**
         * The presenter must be a PresenterEventPublicTab, or this cast throws ClassCastException.
         */
        override fun bind(target: ActivityEventPublicTab, presenter: MvpPresenter<*>) { target.presenter = presenter as PresenterEventPublicTab }
        override fun providePresenter(delegated: ActivityEventPublicTab): MvpPresenter<*> = delegated.providePresenter()
    }
}
