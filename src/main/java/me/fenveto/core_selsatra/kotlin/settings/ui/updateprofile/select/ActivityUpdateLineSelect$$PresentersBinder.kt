/*
 * Moxy binder for ActivityUpdateLineSelect. It declares one local presenter field, builds the
 * presenter through the activity's providePresenter so it is made from the intent's JSON, and
 * stores it into the activity's presenter property by cast.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.select

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityUpdateLineSelect$$PresentersBinder` : PresenterBinder<ActivityUpdateLineSelect>() {

    inner class presenterBinder : PresenterField<ActivityUpdateLineSelect>("presenter", PresenterType.LOCAL, null, PresenterUpdateLineSelect::class.java) {
        override fun bind(target: ActivityUpdateLineSelect, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterUpdateLineSelect
        }

        override fun providePresenter(delegated: ActivityUpdateLineSelect): MvpPresenter<*> = delegated.providePresenter()
    }

    /**
     * Builds a new field object on each call.
     */
    override fun getPresenterFields(): List<PresenterField<ActivityUpdateLineSelect>> = listOf(presenterBinder())
}
