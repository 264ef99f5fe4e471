/*
 * Tells the MVP library how to fill ActivityProfilePublic's presenter field. It declares one local
 * field named "presenter" of type PresenterProfilePublic, which the activity's own
 * providePresenter creates and bind assigns back.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityProfilePublic$$PresentersBinder` : PresenterBinder<ActivityProfilePublic>() {
    inner class presenterBinder : PresenterField<ActivityProfilePublic>("presenter", PresenterType.LOCAL, null, PresenterProfilePublic::class.java) {
        override fun bind(target: ActivityProfilePublic, presenter: MvpPresenter<*>) {
            // The cast fails if a presenter of another type is passed in.
            target.presenter = presenter as PresenterProfilePublic
        }
        override fun providePresenter(delegated: ActivityProfilePublic): MvpPresenter<*> = delegated.providePresenter()
    }

    /**
     * Builds a new field binder on each call; the list holds just this one field.
     */
    override fun getPresenterFields(): List<PresenterField<ActivityProfilePublic>> = listOf(presenterBinder())
}
