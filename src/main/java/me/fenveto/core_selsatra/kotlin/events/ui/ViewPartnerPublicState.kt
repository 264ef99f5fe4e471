/*
 * Records onUpdateView and stateProgressBar calls as commands in mViewCommands and hands each one
 * to every attached view, so a view that attaches later is brought up to date by replay.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventPartner

/** Queues each call of ViewPartnerPublic and replays it to views attached later. */
class `ViewPartnerPublic$$State` : MvpViewState<ViewPartnerPublic>(), ViewPartnerPublic {

    override fun onUpdateView(model: ModelEventPartner, isDb: Boolean) {
        val command = OnUpdateViewCommand(model, isDb)
        // The command is queued before the mViews check; if no view is attached, the method stops
        // here, keeping the command but skipping afterApply.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onUpdateView(model, isDb)
        mViewCommands.afterApply(command)
    }

    override fun stateProgressBar(state: Boolean) {
        // Every progress bar call is kept, so showing and then hiding it is replayed as two calls,
        // ending with the false one.
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    inner class OnUpdateViewCommand(val model: ModelEventPartner, val isDb: Boolean) : ViewCommand<ViewPartnerPublic>("onUpdateView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPartnerPublic) = mvpView.onUpdateView(model, isDb)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewPartnerPublic>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPartnerPublic) = mvpView.stateProgressBar(state)
    }
}
