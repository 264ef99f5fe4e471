/*
 * Gives Moxy a fresh ViewSettingsMenu state, which records this presenter's view commands and
 * replays them on reattach.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PresenterSettingsMenu$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ViewSettingsMenu$$State`()
}
