package me.fenveto.core_selsatra.kotlin.common.base

/** The share screen's search [query] (null: none) for its members tab. */
class RxBusShareSearch(val query: String?)
