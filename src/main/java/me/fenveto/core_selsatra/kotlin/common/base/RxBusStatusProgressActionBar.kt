package me.fenveto.core_selsatra.kotlin.common.base

/** The toolbar's progress shows (true) or hides (false). */
class RxBusStatusProgressActionBar(val state: Boolean)
