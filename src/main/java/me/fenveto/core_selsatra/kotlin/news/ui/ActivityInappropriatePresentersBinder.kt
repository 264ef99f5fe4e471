/*
 * Connects ActivityInappropriate's presenter property to the MVP library through one
 * PresenterField of LOCAL type with a null tag, typed as PresenterInappropriate. The library gets
 * an instance via providePresenter, which delegates to the activity's @ProvidePresenter method. It
 * then stores the instance through bind.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityInappropriate$$PresentersBinder` : PresenterBinder<ActivityInappropriate>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivityInappropriate>> {
        // Capacity 1 matches the single presenter property the activity declares.
        val list = ArrayList<PresenterField<ActivityInappropriate>>(1)
        list.add(`presenterBinder`())
        return list
    }

    /**
     * The name "presenter" must match the activity property that bind assigns.
     */
    inner class `presenterBinder` : PresenterField<ActivityInappropriate>("presenter",
    PresenterType.LOCAL, null, PresenterInappropriate::class.java) {
        override fun bind(target: ActivityInappropriate, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterInappropriate
        }
        override fun providePresenter(delegated: ActivityInappropriate): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
