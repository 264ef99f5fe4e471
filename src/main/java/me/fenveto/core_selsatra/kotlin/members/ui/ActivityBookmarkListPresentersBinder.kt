/*
 * Tells Moxy how to create and inject the presenter of ActivityBookmarkList. getPresenterFields
 * returns one PresenterField that describes the presenter field as a local PresenterBookmarkList.
 * That presenter is created through providePresenter, which delegates to the activity's
 * @ProvidePresenter method, and bind then stores it in the activity's presenter field.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityBookmarkList$$PresentersBinder` : PresenterBinder<ActivityBookmarkList>() {
    inner class presenterBinder : PresenterField<ActivityBookmarkList>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PresenterBookmarkList::class.java
    ) {

        override fun bind(
            view: ActivityBookmarkList,
            presenter: MvpPresenter<*>
        ) {
            view.presenter = presenter as PresenterBookmarkList
        }

        override fun providePresenter(delegated: ActivityBookmarkList) =
            delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<ActivityBookmarkList>> {
        val list = ArrayList<PresenterField<ActivityBookmarkList>>(1)
        list.add(presenterBinder())
        return list
    }
}
