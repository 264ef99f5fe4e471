/*
 * Lets Moxy build the view state for PresenterShareUsersList: a new `ViewShareUsersList$$State`
 * that queues its commands.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PresenterShareUsersList$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ViewShareUsersList$$State`()
}
