/*
 * Tells the Moxy framework how to fill FragmentRssList's presenter field. It returns a list with
 * exactly one field entry, which gets a presenter from the fragment's providePresenter and then
 * assigns it to the fragment.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentRssList$$PresentersBinder` : PresenterBinder<FragmentRssList>() {

    override fun getPresenterFields(): MutableList<PresenterField<FragmentRssList>> {
        val presenterFields = ArrayList<PresenterField<FragmentRssList>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Класс для работы с @InjectPresenter
     */
    inner class presenterBinder : PresenterField<FragmentRssList>(
            "presenter", PresenterType.LOCAL, null, PresenterRssList::class.java
    ) {
        /**
         * The entry is declared for PresenterRssList with LOCAL type and no tag, which is what
         * this cast relies on.
         */
        override fun bind(target: FragmentRssList, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterRssList
        }

        override fun providePresenter(delegated: FragmentRssList): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
