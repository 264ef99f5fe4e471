/*
 * The first sign-up screen's commands: toggle progress, report success.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewSignUpOne : BaseMvpView {
    abstract fun stateProgressBar(state: Boolean)
    abstract fun success()
}
