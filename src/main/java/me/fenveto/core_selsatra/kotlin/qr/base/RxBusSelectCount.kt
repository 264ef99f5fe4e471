package me.fenveto.core_selsatra.kotlin.qr.base

/** How many saved cards are selected now (posted on the root bus by AdapterCards). */
class RxBusSelectCount(val count: Int)
