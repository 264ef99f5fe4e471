/*
 * Queues every ViewAgendaView call with AddToEndStrategy before it reaches the attached views, so
 * the queue grows with each call and keeps their order. PresenterAgendaView reloads the questions
 * after each ask or up-vote and the polls after each vote. Each such action therefore adds a
 * setQuestions or setPolls command that a new view replays in turn. Five votes leave five setPolls
 * commands, replayed one after another and ending with the newest.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.data.local.models.events.eventAgenda.EventAgendaQuestion
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgenda
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPoll

/** Queues each call of ViewAgendaView and replays it to views attached later. */
class `ViewAgendaView$$State` : MvpViewState<ViewAgendaView>(), ViewAgendaView {

    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        // With no view, the command stays queued and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * Each onUpdateView holds its own model, so a refresh queues a second command instead of
     * replacing the first.
     */
    override fun onUpdateView(model: ModelAgenda) {
        val command = OnUpdateViewCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onUpdateView(model)
        mViewCommands.afterApply(command)
    }

    override fun setQuestions(items: List<EventAgendaQuestion>) {
        val command = SetQuestionsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setQuestions(items)
        mViewCommands.afterApply(command)
    }

    override fun setPolls(items: List<ModelAgendaPoll>) {
        val command = SetPollsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setPolls(items)
        mViewCommands.afterApply(command)
    }

    /**
     * questionSent is replayed too, so a view attached later also gets the empty-input signal once
     * for each question already sent.
     */
    override fun questionSent() {
        val command = QuestionSentCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.questionSent()
        mViewCommands.afterApply(command)
    }

    /**
     * state is fixed per command, so true then false replays as on, then off.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewAgendaView>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaView) = mvpView.stateRefreshingView(state)
    }

    inner class OnUpdateViewCommand(val model: ModelAgenda) : ViewCommand<ViewAgendaView>("onUpdateView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaView) = mvpView.onUpdateView(model)
    }

    inner class SetQuestionsCommand(val items: List<EventAgendaQuestion>) : ViewCommand<ViewAgendaView>("setQuestions", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaView) = mvpView.setQuestions(items)
    }

    inner class SetPollsCommand(val items: List<ModelAgendaPoll>) : ViewCommand<ViewAgendaView>("setPolls", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaView) = mvpView.setPolls(items)
    }

    /**
     * Carries no arguments; replay just calls questionSent again.
     */
    inner class QuestionSentCommand() : ViewCommand<ViewAgendaView>("questionSent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewAgendaView) = mvpView.questionSent()
    }
}
