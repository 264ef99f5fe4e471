package me.fenveto.core_selsatra.kotlin._interfaces

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgenda

/** What an agenda row (JavaFragmentAgendaList, AdapterAgendaList) asks of its list's presenter. */
interface CommonPresenterAgendaList {
    /** Rows get day headers. */
    val isList: Boolean
    val isSpeakerPastAgenda: Boolean
    /** The list is my agenda: a removed session leaves it. */
    val isMy: Boolean

    /** Adds the session to my agenda; [result] gets it updated, or null on failure. */
    fun addScheduled(agenda: ModelAgenda, result: (Any?) -> Unit)
    fun delScheduled(agenda: ModelAgenda, result: (Any?) -> Unit)
}
