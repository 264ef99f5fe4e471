/*
 * Marker view type for the QR scanning screen; it declares no calls.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewScanQr : BaseMvpView
