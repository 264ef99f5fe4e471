/*
 * Lets Moxy create and inject the update screen's presenter through one LOCAL field named
 * presenter. The field builds the presenter through the activity's providePresenter, which passes
 * the type extra. bind then casts the result into the activity's field.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityUpdate$$PresentersBinder` : PresenterBinder<ActivityUpdate>() {

    inner class presenterBinder : PresenterField<ActivityUpdate>("presenter", PresenterType.LOCAL, null, PresenterUpdate::class.java) {
        override fun bind(target: ActivityUpdate, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterUpdate
        }

        override fun providePresenter(delegated: ActivityUpdate): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<ActivityUpdate>> = listOf(presenterBinder())
}
