/*
 * Supplies the view state for PresenterSignUpSecond: every getViewState call returns a new
 * ViewSignUpSecond$$State instance.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PresenterSignUpSecond$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `ViewSignUpSecond$$State`()
    }
}
