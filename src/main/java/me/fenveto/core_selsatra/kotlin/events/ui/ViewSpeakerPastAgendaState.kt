package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/** Queues each call of ViewSpeakerPastAgenda and replays it to views attached later. */
class `ViewSpeakerPastAgenda$$State` : MvpViewState<ViewSpeakerPastAgenda>(), ViewSpeakerPastAgenda {
}
