/*
 * Records each ViewSurvey call as a replayable command and forwards it at once to every attached
 * view. Each method passes its command to mViewCommands.beforeApply and returns early when no view
 * is attached. Otherwise it calls the same method on each view and then calls afterApply. Under
 * AddToEndStrategy every command, including each sendPollSuccess, stays queued in call order for
 * views that attach later.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import me.fenveto.core_selsatra.data.local.models.common.ModelViewSurvey

class `ViewSurvey$$State`: MvpViewState<ViewSurvey>(), ViewSurvey {

    /**
     * stateProgressBar and stateLoadProgressBar drive separate indicators. A true call followed by
     * a false call leaves both commands queued, so a replay ends on the last value sent.
     */
    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (survey in mViews)
            survey.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    override fun stateLoadProgressBar(state: Boolean) {
        val command = StateLoadProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (survey in mViews)
            survey.stateLoadProgressBar(state)
        mViewCommands.afterApply(command)
    }

    override fun setupEventSurveys(items: MutableList<out ModelViewSurvey>) {
        // The command keeps the same list reference the presenter passed, and replay hands views
        // that same list object.
        val command = SetupEventSurveysCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (survey in mViews)
            survey.setupEventSurveys(items)
        mViewCommands.afterApply(command)
    }

    override fun sendPollSuccess() {
        val command = SendPollSuccessCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (survey in mViews)
            survey.sendPollSuccess()
        mViewCommands.afterApply(command)
    }

    inner class StateProgressBarCommand(val state: Boolean): ViewCommand<ViewSurvey>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSurvey) {
            mvpView.stateProgressBar(state)
        }
    }

    inner class StateLoadProgressBarCommand(val state: Boolean): ViewCommand<ViewSurvey>("stateLoadProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSurvey) {
            mvpView.stateLoadProgressBar(state)
        }
    }

    /**
     * The out projection lets a list of any ModelViewSurvey subtype be stored and replayed.
     */
    inner class SetupEventSurveysCommand(val items: MutableList<out ModelViewSurvey>): ViewCommand<ViewSurvey>("setupEventSurveys", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSurvey) {
            mvpView.setupEventSurveys(items)
        }
    }

    inner class SendPollSuccessCommand: ViewCommand<ViewSurvey>("sendPollSuccess", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSurvey) {
            mvpView.sendPollSuccess()
        }
    }
}
