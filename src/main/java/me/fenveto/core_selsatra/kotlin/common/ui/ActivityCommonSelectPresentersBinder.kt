/*
 * Tells the MVP library how to create and attach the presenter of ActivityCommonSelect. There is
 * one local field, named presenter, which is built by the activity's providePresenter and then set
 * back on the activity by bind.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `ActivityCommonSelect$$PresentersBinder` : PresenterBinder<ActivityCommonSelect>() {

    override fun getPresenterFields(): List<PresenterField<ActivityCommonSelect>> {
        val presenters = ArrayList<PresenterField<ActivityCommonSelect>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ActivityCommonSelect>("presenter", PresenterType.LOCAL, null, PresenterCommonSelect::class.java) {
        override fun bind(target: ActivityCommonSelect, presenter: MvpPresenter<*>) {
            // The cast assumes the library passes back the instance that providePresenter built.
            target.presenter = presenter as PresenterCommonSelect
        }

        override fun providePresenter(delegated: ActivityCommonSelect): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
