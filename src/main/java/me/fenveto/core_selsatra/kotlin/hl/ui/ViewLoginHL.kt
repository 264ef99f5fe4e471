package me.fenveto.core_selsatra.kotlin.hl.ui

import me.fenveto.core_selsatra.base.BaseMvpView

/**
 * Sign-in to the community service, by password or SSO.
 */
interface ViewLoginHL : BaseMvpView {
    fun errorResponse()
    fun stateProgressBar(state: Boolean)
    fun stateProgressBarSso(state: Boolean)
    fun success()
    fun updateLogin()
}
