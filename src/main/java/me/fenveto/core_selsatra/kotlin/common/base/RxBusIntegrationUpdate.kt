package me.fenveto.core_selsatra.kotlin.common.base

/** The profile's integration data changed; the update screen reloads the user. */
class RxBusIntegrationUpdate
