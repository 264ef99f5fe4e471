package me.fenveto.core_selsatra.kotlin.hl.ui

import me.fenveto.core_selsatra.base.BaseMvpView

/**
 * Writing a reply to a discussion post.
 */
interface ViewDiscussionReply : BaseMvpView {
    fun stateProgressBar(state: Boolean)
    fun accessIsDenied()
    fun onBack()
    fun success()
}
