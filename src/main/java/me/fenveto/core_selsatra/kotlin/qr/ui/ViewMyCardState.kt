/*
 * Each call becomes a command that run gives to the command store first and then applies to every
 * attached view; with no view, run returns after the store step and the command waits for the next
 * view.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember

/** The last refreshing state and the last member are replayed to a view that attaches later. */
class `ViewMyCard$$State` : MvpViewState<ViewMyCard>(), ViewMyCard {
    override fun stateRefreshingView(state: Boolean) = run(StateRefreshingViewCommand(state))
    override fun setModel(model: ModelMember) = run(SetModelCommand(model))

    private fun run(command: ViewCommand<ViewMyCard>) {
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) command.apply(view)
        mViewCommands.afterApply(command)
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewMyCard>("stateRefreshingView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewMyCard) = mvpView.stateRefreshingView(state)
    }

    /**
     * Only the newest member is kept, so the stored profile followed by the server's result
     * replays as the server's alone.
     */
    inner class SetModelCommand(val model: ModelMember) : ViewCommand<ViewMyCard>("setModel", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewMyCard) = mvpView.setModel(model)
    }
}
