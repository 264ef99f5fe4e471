package me.fenveto.core_selsatra.kotlin.qr.base

/** Something about the member [userId] changed (a note): the saved-cards row shows it again. */
class RxBusUpdateItem(val userId: String)
