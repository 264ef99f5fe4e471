/*
 * Links the fragment's presenter field to Moxy. getPresenterFields returns a single field
 * description, and Moxy uses it to get a presenter through the fragment's providePresenter and to
 * assign it through bind.
 */
package me.fenveto.core_selsatra.kotlin.resources.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `FragmentResCategory$$PresentersBinder` : PresenterBinder<FragmentResCategory>() {
    override fun getPresenterFields(): MutableList<PresenterField<FragmentResCategory>> {
        val list = ArrayList<PresenterField<FragmentResCategory>>(1)
        list.add(presenterBinder());
        return list;
    }

    /**
     * Describes the "presenter" field as a LOCAL presenter of class PresenterResCategory with a
     * null tag.
     */
    inner class presenterBinder : PresenterField<FragmentResCategory>("presenter", PresenterType.LOCAL, null, PresenterResCategory::class.java){
        override fun bind(target: FragmentResCategory, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes null or a presenter of another type.
            target.presenter = presenter as PresenterResCategory
        }

        override fun providePresenter(delegated: FragmentResCategory): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
