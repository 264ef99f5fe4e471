/*
 * Moxy view state for the full-entry screen: each call is queued with AddToEndStrategy and then
 * sent to every attached view. When no view is attached, the command stays queued for the next
 * one.
 */
package me.fenveto.core_selsatra.kotlin.directory.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.directory.data_directory.ModelDirectory

class `ViewFullDirectory$$State` : MvpViewState<ViewFullDirectory>(), ViewFullDirectory {

    /**
     * Both the true and the false calls stay queued, so a view attached after a finished load
     * replays true then false and ends with the bar hidden.
     */
    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewFullDirectory>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewFullDirectory) = mvpView.stateProgressBar(state)
    }

    /**
     * A replay passes the same model instance that this call was given.
     */
    override fun onUpdateView(model: ModelDirectory) {
        val command = OnUpdateViewCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onUpdateView(model)
        mViewCommands.afterApply(command)
    }

    inner class OnUpdateViewCommand(val model: ModelDirectory) : ViewCommand<ViewFullDirectory>("onUpdateView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewFullDirectory) = mvpView.onUpdateView(model)
    }
}
