/*
 * Commands this view accepts: success or error, both without arguments.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewLoginDeepLink : BaseMvpView {
    abstract fun success()
    abstract fun error()
}
