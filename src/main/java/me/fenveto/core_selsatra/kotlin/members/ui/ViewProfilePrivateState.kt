/*
 * Moxy view state for the private profile. Each call is recorded, forwarded to attached views, and
 * kept under AddToEndStrategy, so later views get every call again in order.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember

class `ViewProfilePrivate$$State` : MvpViewState<ViewProfilePrivate>(), ViewProfilePrivate {

    /**
     * Each onUpdateLogo is queued with its member, so a new view gets every avatar update in turn,
     * the latest last.
     */
    override fun onUpdateLogo(model: ModelMember) {
        val command = OnUpdateLogoCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onUpdateLogo(model)
        mViewCommands.afterApply(command)
    }

    inner class OnUpdateLogoCommand(val model: ModelMember) : ViewCommand<ViewProfilePrivate>("onUpdateLogo", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewProfilePrivate) = mvpView.onUpdateLogo(model)
    }

    /**
     * The nullable flag passes through unchanged, so a null is recorded and replayed just like
     * true or false.
     */
    override fun stateRefreshingView(state: Boolean?) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    inner class StateRefreshingViewCommand(val state: Boolean?) : ViewCommand<ViewProfilePrivate>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewProfilePrivate) = mvpView.stateRefreshingView(state)
    }

    /**
     * selectLogo is kept as well, so a view attaching after a pick request gets selectLogo again.
     */
    override fun selectLogo() {
        val command = SelectLogoCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.selectLogo()
        mViewCommands.afterApply(command)
    }

    inner class SelectLogoCommand() : ViewCommand<ViewProfilePrivate>("selectLogo", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewProfilePrivate) = mvpView.selectLogo()
    }
}
