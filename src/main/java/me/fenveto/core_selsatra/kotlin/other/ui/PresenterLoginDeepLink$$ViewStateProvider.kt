/*
 * Supplies the MVP framework with a new ViewLoginDeepLink$$State whenever PresenterLoginDeepLink
 * needs its view state.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PresenterLoginDeepLink$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ViewLoginDeepLink$$State`()
}
