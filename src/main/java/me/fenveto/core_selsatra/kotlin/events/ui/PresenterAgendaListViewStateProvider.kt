/*
 * Gives PresenterAgendaList a new `ViewAgendaList$$State`, through which its viewState calls reach
 * the attached view.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PresenterAgendaList$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ViewAgendaList$$State`()
}
