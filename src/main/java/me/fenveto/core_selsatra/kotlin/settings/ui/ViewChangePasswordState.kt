/*
 * Moxy view state for the change-password screen. Each call becomes a command that is recorded by
 * its strategy and then applied to every attached view.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/** The last progress state is replayed to a view that attaches later; the success message is not. */
class `ViewChangePassword$$State` : MvpViewState<ViewChangePassword>(), ViewChangePassword {
    override fun stateProgressBar(state: Boolean) = run(StateProgressBarCommand(state))
    override fun success() = run(SuccessCommand())

    private fun run(command: ViewCommand<ViewChangePassword>) {
        mViewCommands.beforeApply(command)
        // With no view attached the command is only recorded, so a skip-strategy command such as
        // success is lost.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) command.apply(view)
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest progress call is kept; for example, true then false leaves just false to
     * replay.
     */
    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewChangePassword>("stateProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewChangePassword) = mvpView.stateProgressBar(state)
    }

    inner class SuccessCommand : ViewCommand<ViewChangePassword>("success", SkipStrategy::class.java) {
        override fun apply(mvpView: ViewChangePassword) = mvpView.success()
    }
}
