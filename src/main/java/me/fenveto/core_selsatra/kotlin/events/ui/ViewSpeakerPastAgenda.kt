/*
 * A view type with no calls of its own beyond BaseMvpView.
 */
package me.fenveto.core_selsatra.kotlin.events.ui


import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewSpeakerPastAgenda : BaseMvpView
