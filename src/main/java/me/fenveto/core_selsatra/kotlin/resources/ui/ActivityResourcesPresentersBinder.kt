/*
 * Attaches the single presenter field of ActivityResources for Moxy: a LOCAL PresenterResources
 * with no tag. The activity's providePresenter creates it, so the intent extras reach the
 * constructor, and the result is then assigned to the activity's presenter property.
 */
package me.fenveto.core_selsatra.kotlin.resources.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityResources$$PresentersBinder` : PresenterBinder<ActivityResources>() {

    inner class presenterBinder : PresenterField<ActivityResources>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PresenterResources::class.java) {

        override fun bind(target: ActivityResources, presenter: MvpPresenter<*>) {
            // The cast matches the PresenterResources class declared for this field.
            target.presenter = presenter as PresenterResources
        }

        override fun providePresenter(delegated: ActivityResources): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<ActivityResources>> {
        // The capacity is 1 because the activity has exactly one presenter field.
        val list = ArrayList<PresenterField<ActivityResources>>(1)
        list.add(presenterBinder())
        return list
    }

}
