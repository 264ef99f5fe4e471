package me.fenveto.core_selsatra.kotlin.hl.base

/**
 * The sign-in to the community service changed (logged in, logged out, left a community).
 */
class RxBusUpdateLoginHL
