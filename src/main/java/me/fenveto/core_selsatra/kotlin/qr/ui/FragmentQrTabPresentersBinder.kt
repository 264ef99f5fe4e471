/*
 * Tells the MVP library that FragmentQrTab has one local, untagged presenter field; the fragment's
 * providePresenter creates it and bind writes it into the fragment.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentQrTab$$PresentersBinder`: PresenterBinder<FragmentQrTab>() {

    override fun getPresenterFields(): MutableList<PresenterField<FragmentQrTab>> {
        val presenterList = ArrayList<PresenterField<FragmentQrTab>>(1)
        presenterList.add(presenterBinder())
        return presenterList
    }

    inner class presenterBinder : PresenterField<FragmentQrTab>(
        "presenter", PresenterType.LOCAL, null, PresenterQrTab::class.java
    ) {
        override fun bind(target: FragmentQrTab?, presenter: MvpPresenter<*>?) {
            // A null target throws here, and the presenter must be a PresenterQrTab or the cast
            // fails.
            target!!.presenter = presenter as PresenterQrTab
        }

        override fun providePresenter(delegated: FragmentQrTab?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }
    }
}
