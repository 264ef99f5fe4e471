/*
 * Gives the Moxy framework the view-state for PresenterProfilePublic, creating a new
 * ViewProfilePublic$$State on each getViewState call.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PresenterProfilePublic$$ViewStateProvider` :
        ViewStateProvider() {

    public override fun getViewState(): MvpViewState<out MvpView> =
            `ViewProfilePublic$$State`()

}
