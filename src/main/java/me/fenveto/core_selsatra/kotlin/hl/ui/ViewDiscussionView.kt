package me.fenveto.core_selsatra.kotlin.hl.ui

import me.fenveto.core_selsatra.base.BaseMvpView

/**
 * A discussion: its first post above its replies.
 */
interface ViewDiscussionView : BaseMvpView {
    fun onBack()
    fun stateProgressBar(state: Boolean)
    fun collapsing(status: Boolean)
}
