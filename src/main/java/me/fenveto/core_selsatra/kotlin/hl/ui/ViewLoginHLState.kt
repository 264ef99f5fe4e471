/*
 * Records the presenter's calls for the sign-in screen and forwards them to the attached views: an
 * error response, the two progress states, success and a login refresh. Each method wraps the call
 * in an inner ViewCommand and queues it through mViewCommands.beforeApply. It returns if mViews is
 * null or empty, and otherwise calls every view and then afterApply. Every command uses
 * AddToEndStrategy, so the queue grows with each call and is replayed in call order to a view that
 * attaches.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewLoginHL$$State` : MvpViewState<ViewLoginHL>(), ViewLoginHL {
    /**
     * errorResponse carries no message; each call is queued, so two errors while detached replay
     * as two calls.
     */
    override fun errorResponse() {
        val command = ErrorResponseCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.errorResponse()
        mViewCommands.afterApply(command)
    }

    inner class ErrorResponseCommand : ViewCommand<ViewLoginHL>("errorResponse", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLoginHL) = mvpView.errorResponse()
    }

    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewLoginHL>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLoginHL) = mvpView.stateProgressBar(state)
    }

    /**
     * stateProgressBarSso has its own command, separate from stateProgressBar, so the two states
     * are queued and replayed as distinct calls. For example, stateProgressBar(true) then
     * stateProgressBarSso(false) replay as those two calls in that order.
     */
    override fun stateProgressBarSso(state: Boolean) {
        val command = StateProgressBarSsoCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBarSso(state)
        mViewCommands.afterApply(command)
    }

    inner class StateProgressBarSsoCommand(val state: Boolean) : ViewCommand<ViewLoginHL>("stateProgressBarSso", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLoginHL) = mvpView.stateProgressBarSso(state)
    }

    override fun success() {
        val command = SuccessCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.success()
        mViewCommands.afterApply(command)
    }

    inner class SuccessCommand : ViewCommand<ViewLoginHL>("success", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLoginHL) = mvpView.success()
    }

    override fun updateLogin() {
        val command = UpdateLoginCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateLogin()
        mViewCommands.afterApply(command)
    }

    inner class UpdateLoginCommand : ViewCommand<ViewLoginHL>("updateLogin", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLoginHL) = mvpView.updateLogin()
    }
}
