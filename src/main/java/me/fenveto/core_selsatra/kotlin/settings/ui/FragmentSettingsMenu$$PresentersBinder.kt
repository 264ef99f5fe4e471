/*
 * Lets Moxy create and inject the settings menu's presenter through one LOCAL field named
 * presenter. The field builds the presenter through the fragment's own providePresenter, so the
 * fragment decides how it is constructed. bind then casts the result into the fragment's field.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentSettingsMenu$$PresentersBinder` : PresenterBinder<FragmentSettingsMenu>() {

    inner class presenterBinder : PresenterField<FragmentSettingsMenu>("presenter", PresenterType.LOCAL, null, PresenterSettingsMenu::class.java) {
        override fun bind(target: FragmentSettingsMenu, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PresenterSettingsMenu
        }

        override fun providePresenter(delegated: FragmentSettingsMenu): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<FragmentSettingsMenu>> = listOf(presenterBinder())
}
