/*
 * Calls the settings menu receives: refreshing on or off, and opening the welcome screen.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewSettingsMenu : BaseMvpView {
    fun stateRefreshingView(state: Boolean)
    fun openWelcomeActivity()
}
