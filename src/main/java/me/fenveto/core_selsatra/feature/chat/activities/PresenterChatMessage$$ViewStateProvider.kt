/*
 * Gives the presenter framework a new ViewChatMessage$$State to queue PresenterChatMessage's view
 * commands.
 */
package me.fenveto.core_selsatra.feature.chat.activities

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PresenterChatMessage$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ViewChatMessage$$State`()
}
