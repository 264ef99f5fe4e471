/*
 * Binds the presenter field of FragmentShareGroupList for the Moxy MVP library: the field list
 * names one field, "presenter", of local type with no tag, whose instance is created by the
 * fragment's own factory method and then cast and assigned back onto the fragment.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentShareGroupList$$PresentersBinder` : PresenterBinder<FragmentShareGroupList>() {
    override fun getPresenterFields(): MutableList<PresenterField<FragmentShareGroupList>> {
        val presenters: MutableList<PresenterField<FragmentShareGroupList>> = ArrayList(1)

        presenters.add(presenterBinder())

        return presenters
    }

    /**
     * The string "presenter" must match the name of the fragment's lateinit property, and the
     * class argument tells the library which presenter type to expect.
     */
    inner class presenterBinder : PresenterField<FragmentShareGroupList>("presenter",
        PresenterType.LOCAL, null,
        PresenterShareGroupList::class.java) {
        override fun bind(target: FragmentShareGroupList, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterShareGroupList
        }

        override fun providePresenter(delegated: FragmentShareGroupList): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
