/*
 * Tells the MVP library how to fill the activity's presenter field. It declares one entry: a field
 * named "presenter" of LOCAL type with no tag. The instance comes from the activity's
 * providePresenter, and bind stores it back into that field.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `ActivitySpeakerPastAgenda$$PresentersBinder` : PresenterBinder<ActivitySpeakerPastAgenda>() {
	override fun getPresenterFields(): MutableList<PresenterField<ActivitySpeakerPastAgenda>> {
		val presenters = ArrayList<PresenterField<ActivitySpeakerPastAgenda>>(1) 

		presenters.add(presenterBinder())

		return presenters
	}

	inner class presenterBinder : PresenterField<ActivitySpeakerPastAgenda>(
					"presenter",
					PresenterType.LOCAL,
					null,
					PresenterSpeakerPastAgenda::class.java
			) {

		override fun bind(target: ActivitySpeakerPastAgenda, presenter: MvpPresenter<*>?) {
			// The cast throws for null or any other presenter class, because the target field is
			// non-null and typed.
			target.presenter = presenter as PresenterSpeakerPastAgenda
		}

		override fun providePresenter(delegated: ActivitySpeakerPastAgenda): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}
