/*
 * Gives Moxy the view state for PresenterLiveEvent, returning a new ViewLiveEvent$$State on each
 * call.
 */
package me.fenveto.core_selsatra.kotlin.live_event.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PresenterLiveEvent$$ViewStateProvider` : ViewStateProvider() {
     override fun getViewState(): MvpViewState<out MvpView> {
         return `ViewLiveEvent$$State`()
     }
 }
