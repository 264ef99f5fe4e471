package me.fenveto.core_selsatra.kotlin.qr.base

/** The saved cards changed: the cards list reloads (posted on the root bus). */
class RxBusUpdateCardsList
