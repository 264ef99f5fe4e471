/*
 * Wraps onUpdateView in an OnUpdateViewCommand filed in mViewCommands, then calls it on each
 * attached view, so views attached later get the same model and isDb.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventView

/** Queues each call of ViewEventPublicTab and replays it to views attached later. */
class `ViewEventPublicTab$$State` : MvpViewState<ViewEventPublicTab>(), ViewEventPublicTab {

    override fun onUpdateView(model: EventView, isDb: Boolean) {
        val command = OnUpdateViewCommand(model, isDb)
        // Filed before the empty-view return; with no view attached, the command is kept and
        // afterApply is skipped.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onUpdateView(model, isDb)
        mViewCommands.afterApply(command)
    }

    inner class OnUpdateViewCommand(val model: EventView, val isDb: Boolean) : ViewCommand<ViewEventPublicTab>("onUpdateView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventPublicTab) = mvpView.onUpdateView(model, isDb)
    }
}
