/*
 * Contract of the note editor view, which only toggles a progress bar.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewNoteUpdate : BaseMvpView {
    fun stateProgressBar(state: Boolean)
}
