/*
 * Turns each of the four ViewEventPublicGeneral calls into a command, files it in mViewCommands,
 * and then sends it to every attached view. Filing comes first and the no-view return second, so
 * calls made while no view is attached wait in the queue. Each command class keeps the arguments
 * it needs to repeat its call on a view.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelBanner

/** Queues each call of ViewEventPublicGeneral and replays it to views attached later. */
class `ViewEventPublicGeneral$$State` : MvpViewState<ViewEventPublicGeneral>(), ViewEventPublicGeneral {

    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        // Every call is kept under AddToEndStrategy, so a refresh started with true and ended with
        // false replays as both calls, in that order.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    override fun setBanner(banner: ModelBanner) {
        // SetBannerCommand holds the ModelBanner reference, not a copy, so a banner changed after
        // this call is replayed in its changed form.
        val command = SetBannerCommand(banner)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setBanner(banner)
        mViewCommands.afterApply(command)
    }

    override fun changeStateBtnSchedule(state: Boolean) {
        val command = ChangeStateBtnScheduleCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.changeStateBtnSchedule(state)
        mViewCommands.afterApply(command)
    }

    override fun changeStateBtnFollow(state: Boolean) {
        // The follow and schedule states are separate commands, so a replay sets each button
        // through every value it was given, ending with the last one.
        val command = ChangeStateBtnFollowCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.changeStateBtnFollow(state)
        mViewCommands.afterApply(command)
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewEventPublicGeneral>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventPublicGeneral) = mvpView.stateRefreshingView(state)
    }

    inner class SetBannerCommand(val banner: ModelBanner) : ViewCommand<ViewEventPublicGeneral>("setBanner", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventPublicGeneral) = mvpView.setBanner(banner)
    }

    inner class ChangeStateBtnScheduleCommand(val state: Boolean) : ViewCommand<ViewEventPublicGeneral>("changeStateBtnSchedule", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventPublicGeneral) = mvpView.changeStateBtnSchedule(state)
    }

    inner class ChangeStateBtnFollowCommand(val state: Boolean) : ViewCommand<ViewEventPublicGeneral>("changeStateBtnFollow", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewEventPublicGeneral) = mvpView.changeStateBtnFollow(state)
    }
}
