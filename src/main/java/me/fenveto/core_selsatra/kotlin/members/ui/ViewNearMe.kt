package me.fenveto.core_selsatra.kotlin.members.ui

import me.fenveto.core_selsatra.base.BaseMvpView

/** The near-me screen: its list and map tabs have their own views. */
interface ViewNearMe : BaseMvpView
