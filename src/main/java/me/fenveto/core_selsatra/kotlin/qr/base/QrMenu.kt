package me.fenveto.core_selsatra.kotlin.qr.base

/** Whether the drawer menu has the QR hub: set when the main screen builds the menu. */
var QR_IS_SHOW = false
