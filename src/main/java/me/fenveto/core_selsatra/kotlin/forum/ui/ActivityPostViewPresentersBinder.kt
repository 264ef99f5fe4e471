/*
 * Connects ActivityPostView to the MVP library: it lists one local presenter field named presenter
 * with no tag, creates that presenter through the activity's providePresenter and writes it back
 * into the activity's presenter property in bind.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityPostView$$PresentersBinder`: PresenterBinder<ActivityPostView>() {
    override fun getPresenterFields() = arrayListOf<PresenterField<ActivityPostView>>().apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<ActivityPostView>("presenter", PresenterType.LOCAL, null, PresenterPostView::class.java) {
        override fun bind(target: ActivityPostView, presenter: MvpPresenter<*>?) {
            // The cast relies on the library passing the PresenterPostView made by
            // providePresenter for this field.
            target.presenter = presenter as PresenterPostView
        }

        override fun providePresenter(delegated: ActivityPostView): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
