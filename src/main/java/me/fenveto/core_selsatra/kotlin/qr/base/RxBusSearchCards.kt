package me.fenveto.core_selsatra.kotlin.qr.base

/** The QR hub's search: the saved cards list shows the cards matching [search] (all when null). */
class RxBusSearchCards(val search: String?)
