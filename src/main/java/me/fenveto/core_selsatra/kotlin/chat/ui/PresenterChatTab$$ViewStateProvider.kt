/*
 * Gives Moxy the view state for PresenterChatTab: a ViewChatTab$$State that records ViewChatTab
 * commands and replays them.
 */
package me.fenveto.core_selsatra.kotlin.chat.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PresenterChatTab$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ViewChatTab$$State`()
}
