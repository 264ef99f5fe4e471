/*
 * Turns each onUpdateView call into an OnUpdateViewCommand kept in mViewCommands and forwards it
 * to every attached view, so a view that attaches later gets the same model and flag.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelSpeaker

/** Queues each call of ViewSpeakerView and replays it to views attached later. */
class `ViewSpeakerView$$State` : MvpViewState<ViewSpeakerView>(), ViewSpeakerView {

    override fun onUpdateView(model: ModelSpeaker, isDb: Boolean) {
        val command = OnUpdateViewCommand(model, isDb)
        // Kept under AddToEndStrategy, so each speaker update is replayed in turn; the
        // ModelSpeaker is held by reference, not copied.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onUpdateView(model, isDb)
        mViewCommands.afterApply(command)
    }

    inner class OnUpdateViewCommand(val model: ModelSpeaker, val isDb: Boolean) : ViewCommand<ViewSpeakerView>("onUpdateView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSpeakerView) = mvpView.onUpdateView(model, isDb)
    }
}
