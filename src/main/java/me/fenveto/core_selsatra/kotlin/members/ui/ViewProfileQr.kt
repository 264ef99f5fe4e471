/*
 * Declares the single call that tells a profile QR screen to open scanning.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewProfileQr : BaseMvpView {
    fun openScan()
}
