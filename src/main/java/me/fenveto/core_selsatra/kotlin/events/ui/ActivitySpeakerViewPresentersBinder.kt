/*
 * Tells the MVP library how to fill ActivitySpeakerView's presenter field. It declares one local
 * presenter named "presenter" of class PresenterSpeakerView. The activity's providePresenter
 * creates the presenter, and bind assigns it back to the field.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivitySpeakerView$$PresentersBinder` : PresenterBinder<ActivitySpeakerView>() {

    override fun getPresenterFields(): MutableList<PresenterField<ActivitySpeakerView>> {
        // Capacity 1 matches the single presenter field.
        val presenters = ArrayList<PresenterField<ActivitySpeakerView>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ActivitySpeakerView>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PresenterSpeakerView::class.java
    ) {
        override fun bind(target: ActivitySpeakerView, presenter: MvpPresenter<*>?) {
            // Any presenter of another type fails this cast with ClassCastException.
            target.presenter = presenter as PresenterSpeakerView
        }

        override fun providePresenter(delegated: ActivitySpeakerView): MvpPresenter<*>? {
            return delegated.providePresenter()
        }
    }
}
