/*
 * The member card screen's one command: turning the refreshing indicator on or off.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewMemberQrCard : BaseMvpView {
    fun stateRefreshingView(status: Boolean)
}
