/*
 * Commands a restore-password view accepts: progress toggle, success, and an error text.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewRestorePassword : BaseMvpView {
    abstract fun stateProgressBar(state: Boolean)
    abstract fun success()
    abstract fun showError(error: String)
}
