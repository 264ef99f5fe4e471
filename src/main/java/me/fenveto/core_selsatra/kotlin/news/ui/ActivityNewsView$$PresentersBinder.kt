/*
 * Binds the activity's single presenter field for Moxy. It declares a LOCAL presenter tagged
 * "presenter", obtains it from the activity's own providePresenter() and stores it in the
 * activity's presenter property.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityNewsView$$PresentersBinder` : PresenterBinder<ActivityNewsView>() {
    inner class presenterBinder : PresenterField<ActivityNewsView>("presenter", PresenterType.LOCAL, null, PresenterNewsView::class.java) {
        override fun bind(target: ActivityNewsView, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if the library hands back a presenter
            // of another type.
            target.presenter = presenter as PresenterNewsView
        }

        override fun providePresenter(delegated: ActivityNewsView) = delegated.providePresenter() as MvpPresenter<*>
    }
    override fun getPresenterFields(): MutableList<PresenterField<ActivityNewsView>> {
        return arrayListOf( presenterBinder())
    }
}
