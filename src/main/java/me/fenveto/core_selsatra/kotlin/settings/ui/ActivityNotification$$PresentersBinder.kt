/*
 * Lets Moxy create and inject the notification screen's presenter through one LOCAL field named
 * presenter. The field builds the presenter through the activity's own providePresenter, so the
 * activity decides how it is constructed. bind then casts the result into the activity's field.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityNotification$$PresentersBinder` : PresenterBinder<ActivityNotification>() {

    inner class presenterBinder : PresenterField<ActivityNotification>("presenter", PresenterType.LOCAL, null, PresenterNotification::class.java) {
        override fun bind(target: ActivityNotification, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterNotification
        }

        override fun providePresenter(delegated: ActivityNotification): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<ActivityNotification>> = listOf(presenterBinder())
}
