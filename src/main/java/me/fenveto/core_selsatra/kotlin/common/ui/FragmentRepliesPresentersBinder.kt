/*
 * Reports one presenter field for FragmentReplies, the local presenter of type PresenterReplies.
 * Creation is delegated to the fragment's own providePresenter.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentReplies$$PresentersBinder` : PresenterBinder<FragmentReplies>() {

	override fun getPresenterFields(): MutableList<PresenterField<FragmentReplies>> {

		val list =  ArrayList<PresenterField<FragmentReplies>>(1)
		list.add(presenterBinder())
		return list

	}

	inner class presenterBinder : PresenterField<FragmentReplies>("presenter", PresenterType.LOCAL, null, PresenterReplies::class.java) {
		
		@Suppress("UNCHECKED_CAST")
		override fun bind(target: FragmentReplies, presenter: MvpPresenter<*>) {
			// The presenter is cast and assigned into the fragment's presenter property.
			target.presenter = presenter as PresenterReplies
		}

		override fun providePresenter(delegated: FragmentReplies): MvpPresenter<*> {
			return delegated.providePresenter()
		}

	}

	
	
}
