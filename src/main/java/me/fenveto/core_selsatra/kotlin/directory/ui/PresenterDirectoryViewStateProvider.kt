/*
 * Supplies Moxy with a new ViewDirectory$$State, the command queue between the directory presenter
 * and its views.
 */
package me.fenveto.core_selsatra.kotlin.directory.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PresenterDirectory$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ViewDirectory$$State`()
}
