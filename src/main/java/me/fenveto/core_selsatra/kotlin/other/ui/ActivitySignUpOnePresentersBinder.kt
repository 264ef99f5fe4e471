/*
 * Registers ActivitySignUpOne's single presenter field with the Moxy MVP library. The instance
 * comes from the activity's providePresenter, is kept with local scope under the tag "presenter",
 * and is written back into the activity's lateinit field.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivitySignUpOne$$PresentersBinder` : PresenterBinder<ActivitySignUpOne>() {

    override fun getPresenterFields(): List<PresenterField<ActivitySignUpOne>> {
        val fields = ArrayList<PresenterField<ActivitySignUpOne>>(1)

        fields.add(presenterBinder())

        return fields
    }

    inner class presenterBinder : PresenterField<ActivitySignUpOne>("presenter", PresenterType.LOCAL, null, PresenterSignUpOne::class.java) {

        override fun bind(target: ActivitySignUpOne, presenter: MvpPresenter<*>) {
            // The unchecked cast throws if the supplied presenter is not a PresenterSignUpOne.
            target.presenter = presenter as PresenterSignUpOne
        }

        override fun providePresenter(delegated: ActivitySignUpOne): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
