/*
 * Buffers the ViewShareTab calls for Moxy views. Each call wraps itself in a command and records
 * it in the command queue through beforeApply. It then runs the call on every attached view and
 * reports it through afterApply. Both commands use AddToEndStrategy, so each call is appended to
 * the queue rather than replacing an earlier one.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewShareTab$$State` : MvpViewState<ViewShareTab>(), ViewShareTab {

    override fun initSearch() {
        val command = InitSearchCommand()
        mViewCommands.beforeApply(command)
        // With no attached view, the call returns once the command is queued and skips afterApply.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initSearch()
        mViewCommands.afterApply(command)
    }

    override fun closeSearch() {
        val command = CloseSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.closeSearch()
        mViewCommands.afterApply(command)
    }

    inner class InitSearchCommand : ViewCommand<ViewShareTab>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewShareTab) = mvpView.initSearch()
    }

    inner class CloseSearchCommand : ViewCommand<ViewShareTab>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewShareTab) = mvpView.closeSearch()
    }
}
