package me.fenveto.core_selsatra.kotlin.common.base

/** Asks the main screen to open its drawer menu (posted by BaseFragmentKt.openMenuMain). */
class RxBusOpenMenuMain
