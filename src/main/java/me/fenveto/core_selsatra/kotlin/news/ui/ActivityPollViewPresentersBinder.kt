/*
 * Connects ActivityPollView's presenter property to the MVP library through one PresenterField of
 * LOCAL type with a null tag, typed as PresenterPollView. The library obtains the instance through
 * the activity's @ProvidePresenter method. It then assigns it through bind.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityPollView$$PresentersBinder` : PresenterBinder<ActivityPollView>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivityPollView>> {
        // Capacity 1 matches the single presenter property on the activity.
        val list = ArrayList<PresenterField<ActivityPollView>>(1)
        list.add(`presenterBinder`())
        return list
    }

    /**
     * The name "presenter" must match the activity property that bind assigns.
     */
    inner class `presenterBinder` : PresenterField<ActivityPollView>("presenter",
    PresenterType.LOCAL, null, PresenterPollView::class.java) {
        override fun bind(target: ActivityPollView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterPollView
        }
        override fun providePresenter(delegated: ActivityPollView): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
