/*
 * Records what the presenter tells the start-a-discussion screen and forwards it to the views in
 * mViews: progress state, community refresh, access denial, going back and success. Each override
 * creates an inner ViewCommand and passes it to mViewCommands.beforeApply so the strategy queues
 * it. It then calls the method on every attached view and calls afterApply; with no view it
 * returns after queueing. AddToEndStrategy appends each command, so a view that attaches later
 * gets the sequence in call order.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewDiscussionUpdate$$State` : MvpViewState<ViewDiscussionUpdate>(), ViewDiscussionUpdate {
    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewDiscussionUpdate>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionUpdate) = mvpView.stateProgressBar(state)
    }

    /**
     * updateCommunity carries no data, and each call adds another queue entry, so two calls made
     * while detached are replayed as two.
     */
    override fun updateCommunity() {
        val command = UpdateCommunityCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateCommunity()
        mViewCommands.afterApply(command)
    }

    inner class UpdateCommunityCommand : ViewCommand<ViewDiscussionUpdate>("updateCommunity", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionUpdate) = mvpView.updateCommunity()
    }

    override fun accessIsDenied() {
        val command = AccessIsDeniedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.accessIsDenied()
        mViewCommands.afterApply(command)
    }

    inner class AccessIsDeniedCommand : ViewCommand<ViewDiscussionUpdate>("accessIsDenied", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionUpdate) = mvpView.accessIsDenied()
    }

    override fun onBack() {
        val command = OnBackCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onBack()
        mViewCommands.afterApply(command)
    }

    inner class OnBackCommand : ViewCommand<ViewDiscussionUpdate>("onBack", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionUpdate) = mvpView.onBack()
    }

    /**
     * Example: stateProgressBar(true), stateProgressBar(false) and success() made while detached
     * are replayed in exactly that order to the next view that attaches.
     */
    override fun success() {
        val command = SuccessCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.success()
        mViewCommands.afterApply(command)
    }

    inner class SuccessCommand : ViewCommand<ViewDiscussionUpdate>("success", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewDiscussionUpdate) = mvpView.success()
    }
}
