/*
 * Gives Moxy a new ViewChatDialog$$State for each presenter, which holds and replays its view
 * commands.
 */
package me.fenveto.core_selsatra.feature.chat.fragments

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PresenterChatDialog$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ViewChatDialog$$State`()
}
