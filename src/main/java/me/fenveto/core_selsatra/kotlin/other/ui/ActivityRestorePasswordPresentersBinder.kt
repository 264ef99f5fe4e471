/*
 * Tells the Moxy MVP library how to fill ActivityRestorePassword's presenter field. It returns one
 * PresenterField, tagged "presenter" with local scope, whose instance comes from the activity's
 * providePresenter and is stored through a cast to PresenterRestorePassword.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityRestorePassword$$PresentersBinder` : PresenterBinder<ActivityRestorePassword>() {

    override fun getPresenterFields(): List<PresenterField<ActivityRestorePassword>> {
        val fields = ArrayList<PresenterField<ActivityRestorePassword>>(1)

        fields.add(presenterBinder())

        return fields
    }

    inner class presenterBinder : PresenterField<ActivityRestorePassword>("presenter", PresenterType.LOCAL, null, PresenterRestorePassword::class.java) {

        override fun bind(target: ActivityRestorePassword, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is supplied.
            target.presenter = presenter as PresenterRestorePassword
        }

        override fun providePresenter(delegated: ActivityRestorePassword): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
