/*
 * Sits between a presenter and the attached podcast list screens, turning each call into a command
 * that is queued and then forwarded to every attached view. Queueing happens before the check for
 * attached views, so calls made with no view attached are not lost. Every command uses
 * AddToEndStrategy, so the queue keeps the full history and a newly attached view receives every
 * call in the order it was made.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelPodcast

class `ViewRssList$$State` : MvpViewState<ViewRssList>(), ViewRssList {

    /**
     * Play and pause are both appended. After play(x) and then pause(x), a view attaching later
     * receives play(x) and then pause(x), so the order of these two calls decides which one it
     * receives last.
     */
    override fun play(model: ModelPodcast) {
        val command = PlayCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.play(model)
        mViewCommands.afterApply(command)
    }

    override fun pause(model: ModelPodcast) {
        val command = PauseCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.pause(model)
        mViewCommands.afterApply(command)
    }

    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * A set followed by adds replays in the same sequence, so a late view gets the set call and
     * then each add again, in order.
     */
    override fun setAdapterItems(items: List<Any>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    inner class PlayCommand(val model: ModelPodcast) : ViewCommand<ViewRssList>("play", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewRssList) = mvpView.play(model)
    }

    inner class PauseCommand(val model: ModelPodcast) : ViewCommand<ViewRssList>("pause", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewRssList) = mvpView.pause(model)
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewRssList>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewRssList) = mvpView.stateRefreshingView(state)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewRssList>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewRssList) = mvpView.setAdapterItems(items)
    }

    /**
     * The command holds the same list reference the caller passed, so a replay gives the view that
     * list object.
     */
    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewRssList>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewRssList) = mvpView.addAdapterItems(items)
    }
}
