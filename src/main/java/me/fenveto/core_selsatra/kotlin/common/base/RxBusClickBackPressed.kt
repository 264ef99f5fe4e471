package me.fenveto.core_selsatra.kotlin.common.base

/** The user pressed back; an open search closes. */
class RxBusClickBackPressed
