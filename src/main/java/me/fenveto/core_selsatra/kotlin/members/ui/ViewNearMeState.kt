/*
 * Moxy view state for the near-me screen; it defines no commands, so it queues nothing.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewNearMe$$State` : MvpViewState<ViewNearMe>(), ViewNearMe {
}
