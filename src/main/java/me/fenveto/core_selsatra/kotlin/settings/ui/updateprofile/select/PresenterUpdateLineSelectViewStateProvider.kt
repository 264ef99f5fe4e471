/*
 * Gives Moxy a new ViewUpdateLineSelect$$State to hold the commands for
 * PresenterUpdateLineSelect's views.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.select

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PresenterUpdateLineSelect$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ViewUpdateLineSelect$$State`()
}
