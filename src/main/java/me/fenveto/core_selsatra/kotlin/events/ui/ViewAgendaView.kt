/*
 * Screen contract for one session: the refresh indicator, the session details, the whole lists of
 * questions and polls, and a signal that a question went out.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.data.local.models.events.eventAgenda.EventAgendaQuestion
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgenda
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPoll

interface ViewAgendaView : BaseMvpView {
    fun stateRefreshingView(state: Boolean)
    fun onUpdateView(model: ModelAgenda)
    fun setQuestions(items: List<EventAgendaQuestion>)
    fun setPolls(items: List<ModelAgendaPoll>)
    /** The question was sent: the input empties. */
    fun questionSent()
}
