package me.fenveto.core_selsatra.kotlin.hl.ui

import me.fenveto.core_selsatra.base.BaseMvpView

/**
 * Starting a discussion in a chosen community.
 */
interface ViewDiscussionUpdate : BaseMvpView {
    fun stateProgressBar(state: Boolean)
    fun updateCommunity()
    fun accessIsDenied()
    fun onBack()
    fun success()
}
