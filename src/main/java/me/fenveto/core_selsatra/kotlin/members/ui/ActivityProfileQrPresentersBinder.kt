/*
 * Tells the Moxy framework that ActivityProfileQr has one LOCAL presenter field named "presenter"
 * with no tag. Moxy obtains the instance through providePresenter and then passes it to bind,
 * which stores it in the activity's field.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityProfileQr$$PresentersBinder` : PresenterBinder<ActivityProfileQr>() {
	override fun getPresenterFields(): MutableList<PresenterField<ActivityProfileQr>> {
		val presenterFields = ArrayList<PresenterField<ActivityProfileQr>>(1)
		presenterFields.add(presenterBinder())
		return presenterFields
	}

	inner class presenterBinder:
		PresenterField<ActivityProfileQr>("presenter", PresenterType.LOCAL, null, PresenterProfileQr::class.java){
		override fun bind(target: ActivityProfileQr?, presenter: MvpPresenter<*>?) {
			target?.presenter = presenter as PresenterProfileQr
		}

		override fun providePresenter(delegated: ActivityProfileQr?): MvpPresenter<*> {
			// Throws if the framework passes a null activity.
			return delegated?.providePresenter()!!
		}
	}
}
