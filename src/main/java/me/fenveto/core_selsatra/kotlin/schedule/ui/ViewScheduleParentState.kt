package me.fenveto.core_selsatra.kotlin.schedule.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/** Queues each call of ViewScheduleParent and replays it to views attached later. */
class `ViewScheduleParent$$State` : MvpViewState<ViewScheduleParent>(), ViewScheduleParent {
}
