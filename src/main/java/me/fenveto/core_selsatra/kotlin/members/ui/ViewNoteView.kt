/*
 * Contract of the note viewer view: a progress toggle and a completion call.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewNoteView : BaseMvpView {
    fun stateProgressBar(state: Boolean)

    /** The note was deleted. */
    fun success()
}
