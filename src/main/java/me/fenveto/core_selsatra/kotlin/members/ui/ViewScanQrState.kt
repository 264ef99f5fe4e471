/*
 * View state for the scanning screen; since the view declares no calls, it records no commands.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.viewstate.MvpViewState

class `ViewScanQr$$State` : MvpViewState<ViewScanQr>(), ViewScanQr
