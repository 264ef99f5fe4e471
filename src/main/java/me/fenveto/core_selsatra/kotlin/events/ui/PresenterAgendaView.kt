/*
 * Fetches the session, its questions and its polls as three separate requests. Each goes through
 * run, which applies the thread schedulers and hands the subscription to addToUndisposable. Only
 * the session request turns the refresh indicator on and off on success. Each write (ask, up-vote,
 * vote) reloads only the part it changed, once the server confirms it.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.events.data_events.askQuestion
import me.fenveto.core_selsatra.kotlin.events.data_events.getAgendaPolls
import me.fenveto.core_selsatra.kotlin.events.data_events.getAgendaQuestions
import me.fenveto.core_selsatra.kotlin.events.data_events.upvoteQuestion
import me.fenveto.core_selsatra.kotlin.events.data_events.votePoll

/** A session: its details, its questions (ask, up-vote) and its polls (vote). */
@InjectViewState
@AutoInjectAppComponent
class PresenterAgendaView(private val agendaId: String) : BasePresenterKt<ViewAgendaView>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {
        updateView()
    }

    fun updateView() {
        viewState.stateRefreshingView(true)
        // A null session skips onUpdateView, but the indicator is still turned off.
        run(dataManager.events.getViewAgenda(agendaId)) { it?.let(viewState::onUpdateView); viewState.stateRefreshingView(false) }
        updateQuestions()
        updatePolls()
    }

    private fun updateQuestions() = run(dataManager.events.getAgendaQuestions(agendaId)) { viewState.setQuestions(it) }

    private fun updatePolls() = run(dataManager.events.getAgendaPolls(agendaId)) { viewState.setPolls(it) }

    fun askQuestion(text: String) {
        // Blank text sends nothing. Text such as "  Hi " is sent as "Hi"; after that the input
        // empties and the questions reload.
        if (text.isNotBlank()) run(dataManager.events.askQuestion(agendaId, text.trim())) { viewState.questionSent(); updateQuestions() }
    }

    fun upvote(answerId: String) = run(dataManager.events.upvoteQuestion(answerId)) { updateQuestions() }

    fun vote(pollId: String, answerId: String) = run(dataManager.events.votePoll(pollId, answerId)) { updatePolls() }

    /** The services show their errors themselves. */
    private fun <T> run(request: Single<T>, onSuccess: (T) -> Unit) {
        // Any failing request turns the indicator off, a vote or a question included. On success
        // only the given callback runs.
        addToUndisposable(request.compose(ThreadSchedulers.singleSchedulers()).subscribe({ onSuccess(it) }, { viewState.stateRefreshingView(false) }))
    }
}
