/*
 * Connects the presenter field of ActivityLogin to the Moxy presenter machinery. A single local
 * PresenterField tagged "presenter" obtains a PresenterLogin from the activity's providePresenter
 * and then assigns it to the activity's presenter property.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityLogin$$PresentersBinder` : PresenterBinder<ActivityLogin>() {

    inner class presenterBinder : PresenterField<ActivityLogin>("presenter", PresenterType.LOCAL,
                                                                null, PresenterLogin::class.java) {

        override fun bind(target: ActivityLogin, presenter: MvpPresenter<*>) {
            // This cast succeeds for presenters made by providePresenter, which always returns a
            // PresenterLogin.
            target.presenter = presenter as PresenterLogin
        }

        override fun providePresenter(delegated: ActivityLogin)= delegated.providePresenter() as MvpPresenter<*>
    }

    override fun getPresenterFields(): MutableList<PresenterField<ActivityLogin>> {
        return mutableListOf<PresenterField<ActivityLogin>>().apply { add(presenterBinder()) }
    }
}
