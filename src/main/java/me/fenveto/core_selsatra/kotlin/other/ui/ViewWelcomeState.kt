/*
 * View state for the welcome screen, adding nothing to MvpViewState.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.viewstate.MvpViewState

class `ViewWelcome$$State` : MvpViewState<ViewWelcome>(), ViewWelcome
