/*
 * Sits between a presenter and the first sign-up screen. Each call becomes a command that goes to
 * the queue through beforeApply and runs at once on every attached view, and then afterApply is
 * called. With AddToEndStrategy every command is appended, so a view that attaches later gets the
 * whole sequence replayed in order.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewSignUpOne$$State` : MvpViewState<ViewSignUpOne>(), ViewSignUpOne {
    override fun stateProgressBar(state: Boolean) {
        val stateProgressBarCommand = StateProgressBarCommand(state)
        mViewCommands.beforeApply(stateProgressBarCommand)
        // With no view attached the command stays queued but is not applied, and afterApply is
        // skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.stateProgressBar(state)
        }
        mViewCommands.afterApply(stateProgressBarCommand)
    }

    override fun success() {
        val successCommand = SuccessCommand()
        mViewCommands.beforeApply(successCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.success()
        }
        mViewCommands.afterApply(successCommand)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewSignUpOne>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSignUpOne) {
            mvpView.stateProgressBar(state)
        }
    }

    inner class SuccessCommand : ViewCommand<ViewSignUpOne>("success", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSignUpOne) {
            mvpView.success()
        }
    }
}
