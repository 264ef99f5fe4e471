/*
 * Tells Moxy how to fill ActivitySignUpSecond's presenter field. Its single PresenterField
 * declares a local presenter of type PresenterSignUpSecond and gets new instances from the
 * activity's providePresenter. bind then assigns the instance Moxy keeps into that field.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivitySignUpSecond$$PresentersBinder` : PresenterBinder<ActivitySignUpSecond>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivitySignUpSecond>> =
        ArrayList<PresenterField<ActivitySignUpSecond>>(1).apply {
      add( presenterBinder() )
    }

    inner class presenterBinder: PresenterField<ActivitySignUpSecond>(
        "presenter",  PresenterType.LOCAL, null, PresenterSignUpSecond::class.java
    ) {

        override fun bind(target: ActivitySignUpSecond, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterSignUpSecond
        }

        override fun providePresenter(delegated: ActivitySignUpSecond): MvpPresenter<*> = delegated.providePresenter()
    }
}
