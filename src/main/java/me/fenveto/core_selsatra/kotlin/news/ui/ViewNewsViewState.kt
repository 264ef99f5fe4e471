/*
 * Stands between a presenter and the attached news screens: each call on this object is wrapped in
 * a command object, recorded in the Moxy command queue, then forwarded to every attached view.
 * beforeApply runs before the check for attached views, so a call made while no screen is attached
 * is still kept and can be replayed when one attaches. Every command here uses AddToEndStrategy,
 * so each call is appended rather than replacing an earlier one, and a replay reruns them all in
 * call order. The inner command classes carry the arguments, so a replay can make the same call
 * later.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.selsatra.mentions.MentionsModelReply
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed

class `ViewNewsView$$State` : MvpViewState<ViewNewsView>(), ViewNewsView {

    /**
     * The command is recorded first. With no attached view the method returns right after
     * recording, so afterApply is skipped and the update reaches a view only through replay.
     */
    override fun onUpdateView(model: ModelNewsFeed, isDb: Boolean) {
        val command = OnUpdateViewCommand(model, isDb)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onUpdateView(model, isDb)
        mViewCommands.afterApply(command)
    }

    override fun repliesAnswer(model: MentionsModelReply) {
        val command = RepliesAnswerCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.repliesAnswer(model)
        mViewCommands.afterApply(command)
    }

    /**
     * Even this flag is appended rather than replaced: calls with true and then false replay as
     * true and then false, so a view attaching later ends on the last value sent.
     */
    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference the caller passed, so a replay hands the view that
     * list object as it stands at replay time.
     */
    override fun setAdapterItems(queryToken: QueryToken, items: List<Any?>) {
        val command = SetAdapterItemsCommand(queryToken, items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(queryToken, items)
        mViewCommands.afterApply(command)
    }

    /**
     * Commands without arguments still get a fresh instance per call, so each call is its own
     * queue entry.
     */
    override fun afterDeleteNews() {
        val command = AfterDeleteNewsCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.afterDeleteNews()
        mViewCommands.afterApply(command)
    }

    override fun hideInput() {
        val command = HideInputCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.hideInput()
        mViewCommands.afterApply(command)
    }

    override fun showInput() {
        val command = ShowInputCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showInput()
        mViewCommands.afterApply(command)
    }

    override fun clearReply() {
        val command = ClearReplyCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.clearReply()
        mViewCommands.afterApply(command)
    }

    /**
     * The string names the command for the strategy. With AddToEndStrategy every instance is kept,
     * so repeated onUpdateView calls each replay with their own model and isDb.
     */
    inner class OnUpdateViewCommand(val model: ModelNewsFeed, val isDb: Boolean) : ViewCommand<ViewNewsView>("onUpdateView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsView) = mvpView.onUpdateView(model, isDb)
    }

    inner class RepliesAnswerCommand(val model: MentionsModelReply) : ViewCommand<ViewNewsView>("repliesAnswer", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsView) = mvpView.repliesAnswer(model)
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewNewsView>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsView) = mvpView.stateRefreshingView(state)
    }

    inner class SetAdapterItemsCommand(val queryToken: QueryToken, val items: List<Any?>) : ViewCommand<ViewNewsView>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsView) = mvpView.setAdapterItems(queryToken, items)
    }

    inner class AfterDeleteNewsCommand : ViewCommand<ViewNewsView>("afterDeleteNews", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsView) = mvpView.afterDeleteNews()
    }

    inner class HideInputCommand : ViewCommand<ViewNewsView>("hideInput", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsView) = mvpView.hideInput()
    }

    inner class ShowInputCommand : ViewCommand<ViewNewsView>("showInput", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsView) = mvpView.showInput()
    }

    inner class ClearReplyCommand : ViewCommand<ViewNewsView>("clearReply", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNewsView) = mvpView.clearReply()
    }
}
