package me.fenveto.core_selsatra.kotlin.common.base

/** The search view opened (true) or closed (false). */
class RxBusStateSearch(val state: Boolean)
