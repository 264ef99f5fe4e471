package me.fenveto.core_selsatra.kotlin.common.base

/** Done on the share screen: each tab sends to the members or groups ticked in it. */
class RxBusShareSave
