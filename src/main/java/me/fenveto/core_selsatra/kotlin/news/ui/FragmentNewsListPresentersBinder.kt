/*
 * Connects FragmentNewsList to the Moxy MVP library. It declares one local presenter field of type
 * PresenterNewsList, creates that presenter through the fragment's providePresenter and assigns
 * the result to the fragment's presenter property.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentNewsList$$PresentersBinder` : PresenterBinder<FragmentNewsList>() {

    inner class presenterBinder : PresenterField<FragmentNewsList>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PresenterNewsList::class.java
    ) {
        override fun bind(target: FragmentNewsList, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterNewsList
        }

        override fun providePresenter(delegated: FragmentNewsList): MvpPresenter<*> {
            // Creation goes through the fragment, so threadMenuId is read from the arguments
            // before PresenterNewsList is built.
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<FragmentNewsList>> {
        var result = mutableListOf<PresenterField<FragmentNewsList>>()
        result.add(presenterBinder())
        return result
    }

}
