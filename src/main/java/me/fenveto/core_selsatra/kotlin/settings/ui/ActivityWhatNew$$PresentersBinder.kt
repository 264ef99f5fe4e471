/*
 * Connects ActivityWhatNew's presenter field to the MVP library. getPresenterFields returns a
 * one-entry list describing the field named "presenter" as a local PresenterWhatNew with no tag.
 * That entry's providePresenter hands creation to the activity's own providePresenter. Its bind
 * casts the instance it receives to PresenterWhatNew and stores it in the activity, so any other
 * presenter type fails there with a ClassCastException.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityWhatNew$$PresentersBinder` : PresenterBinder<ActivityWhatNew>() {

    override fun getPresenterFields(): MutableList<PresenterField<ActivityWhatNew>> {

        val presenterBinderList: MutableList<PresenterField<ActivityWhatNew>> = ArrayList(1)
        val objectPresenterBinder = this.presenterBinder()
        presenterBinderList.add(objectPresenterBinder);
        return presenterBinderList
    }

    inner class presenterBinder : PresenterField<ActivityWhatNew>("presenter", PresenterType.LOCAL, null, PresenterWhatNew::class.java) {

        override fun bind(target: ActivityWhatNew, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterWhatNew
        }

        override fun providePresenter(delegated: ActivityWhatNew): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
