/*
 * Calls the change-password screen receives: progress on or off, and success.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewChangePassword : BaseMvpView {
    fun stateProgressBar(state: Boolean)
    fun success()
}
