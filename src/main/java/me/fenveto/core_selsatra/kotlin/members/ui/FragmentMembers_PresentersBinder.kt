/*
 * Connects FragmentMembers to the Moxy MVP library through one presenter field. It is named
 * "presenter", is LOCAL and has no tag. Moxy gets the instance from the fragment's
 * providePresenter and then bind stores it in the fragment's lateinit field.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentMembers$$PresentersBinder` : PresenterBinder<FragmentMembers>() {

    inner class presenterBinder : PresenterField<FragmentMembers>("presenter", PresenterType.LOCAL, null, PresenterMembers::class.java) {
        override fun bind(target: FragmentMembers, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back the PresenterMembers this field produced.
            target.presenter = presenter as PresenterMembers
        }

        override fun providePresenter(delegated: FragmentMembers): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<FragmentMembers>> {
        // Sized for the single presenter field this fragment declares.
        return ArrayList<PresenterField<FragmentMembers>>(1).apply {
            add(presenterBinder())
        }
    }
}
