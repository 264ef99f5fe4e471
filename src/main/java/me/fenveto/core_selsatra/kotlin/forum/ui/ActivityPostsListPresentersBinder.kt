/*
 * Ties ActivityPostsList to the MVP library's presenter handling. It declares a single presenter
 * field, named "presenter", of local type and class PresenterPostsList. The library gets that
 * presenter from the activity's providePresenter and then stores it in the activity's presenter
 * field.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityPostsList$$PresentersBinder` : PresenterBinder<ActivityPostsList>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivityPostsList>> = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<ActivityPostsList>(
            "presenter",
            PresenterType.LOCAL,
            null,
            PresenterPostsList::class.java
    )
    {
        override fun bind(target: ActivityPostsList?, presenter: MvpPresenter<*>?) {
            // The non-null assertion throws if the library passes a null activity.
            target!!.presenter = presenter as PresenterPostsList
        }

        override fun providePresenter(delegated: ActivityPostsList?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }
    }
}
