/*
 * Tells the presenter framework that ActivityScanQr has one presenter field, named presenter. That
 * field is LOCAL, has no tag and is of type PresenterScanQr. The framework creates the presenter
 * through the activity and then assigns it back to the field.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `ActivityScanQr$$PresentersBinder` : PresenterBinder<ActivityScanQr>() {
	inner class presenterBinder : 
	PresenterField<ActivityScanQr>(
				"presenter",
				PresenterType.LOCAL,
				null,
				PresenterScanQr::class.java) {
		override fun bind(target : ActivityScanQr, presenter: MvpPresenter<*>?) {
			// The cast expects a PresenterScanQr; any other presenter type throws
			// ClassCastException.
			target.presenter = presenter as PresenterScanQr
		}
  		/**
  		 * The presenter instance comes from the activity's own providePresenter.
  		 */
  		override fun providePresenter(delegated : ActivityScanQr) : MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}

	override fun getPresenterFields(): MutableList<PresenterField<ActivityScanQr>> {
		val list = ArrayList<PresenterField<ActivityScanQr>>(1)
		list.add(presenterBinder())
		return list
	}
}
