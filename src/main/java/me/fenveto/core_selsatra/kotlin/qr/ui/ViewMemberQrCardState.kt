/*
 * stateRefreshingView records a command before it checks for views, so with none attached the
 * value waits for replay. Otherwise it calls each attached view directly rather than through the
 * command, then marks the command applied.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

/** The last refreshing state is replayed to a view that attaches later. */
class `ViewMemberQrCard$$State` : MvpViewState<ViewMemberQrCard>(), ViewMemberQrCard {
    override fun stateRefreshingView(status: Boolean) {
        val command = StateRefreshingViewCommand(status)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(status)
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle drops earlier refreshing commands: true then false replays only false.
     */
    inner class StateRefreshingViewCommand(val status: Boolean) : ViewCommand<ViewMemberQrCard>("stateRefreshingView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewMemberQrCard) = mvpView.stateRefreshingView(status)
    }
}
