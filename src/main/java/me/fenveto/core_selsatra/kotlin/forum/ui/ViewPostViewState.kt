/*
 * Queues each call made on the post screen, with its replies and reply input, and forwards it to
 * every attached view. Every method adds its command through beforeApply first and returns if no
 * view is attached; otherwise it calls each view directly. AddToEndStrategy keeps each command in
 * the queue, so a view attaching later replays every past call, in order, through the commands'
 * apply methods.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.selsatra.mentions.MentionsModelReply

class `ViewPostView$$State` : MvpViewState<ViewPostView>(), ViewPostView {
    /**
     * The reply model is kept in the command, so each later attach gets repliesAnswer again with
     * the same object.
     */
    override fun repliesAnswer(model: MentionsModelReply) {
        val command = RepliesAnswerCommand(model)
        mViewCommands.beforeApply(command)
        // Without an attached view the call ends here, still queued.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.repliesAnswer(model)
        mViewCommands.afterApply(command)
    }

    inner class RepliesAnswerCommand(val model: MentionsModelReply) : ViewCommand<ViewPostView>("repliesAnswer", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostView) = mvpView.repliesAnswer(model)
    }

    /**
     * Both true and false stay queued. Replay calls them in order, so the value given last is also
     * the last one applied.
     */
    override fun stateRefreshingView(state: Boolean) {
        val command = StateRefreshingViewCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateRefreshingView(state)
        mViewCommands.afterApply(command)
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewPostView>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostView) = mvpView.stateRefreshingView(state)
    }

    /**
     * Each mention lookup is queued with its token. After suggestions for two tokens, a late view
     * receives both setAdapterItems calls, older token first.
     */
    override fun setAdapterItems(queryToken: QueryToken, items: List<Any>) {
        val command = SetAdapterItemsCommand(queryToken, items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(queryToken, items)
        mViewCommands.afterApply(command)
    }

    inner class SetAdapterItemsCommand(val queryToken: QueryToken, val items: List<Any>) : ViewCommand<ViewPostView>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostView) = mvpView.setAdapterItems(queryToken, items)
    }

    /**
     * afterDeleteNews is repeated on each later attach, like every other command here.
     */
    override fun afterDeleteNews() {
        val command = AfterDeleteNewsCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.afterDeleteNews()
        mViewCommands.afterApply(command)
    }

    inner class AfterDeleteNewsCommand : ViewCommand<ViewPostView>("afterDeleteNews", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostView) = mvpView.afterDeleteNews()
    }

    /**
     * hideInput and showInput do not replace each other in the queue. Replay runs them in call
     * order, so the last one called is also the last one a late view receives.
     */
    override fun hideInput() {
        val command = HideInputCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.hideInput()
        mViewCommands.afterApply(command)
    }

    inner class HideInputCommand : ViewCommand<ViewPostView>("hideInput", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostView) = mvpView.hideInput()
    }

    override fun showInput() {
        val command = ShowInputCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showInput()
        mViewCommands.afterApply(command)
    }

    inner class ShowInputCommand : ViewCommand<ViewPostView>("showInput", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostView) = mvpView.showInput()
    }

    /**
     * clearReply and updateModel carry no data; each call adds one more queued command.
     */
    override fun clearReply() {
        val command = ClearReplyCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.clearReply()
        mViewCommands.afterApply(command)
    }

    inner class ClearReplyCommand : ViewCommand<ViewPostView>("clearReply", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostView) = mvpView.clearReply()
    }

    override fun updateModel() {
        val command = UpdateModelCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateModel()
        mViewCommands.afterApply(command)
    }

    inner class UpdateModelCommand : ViewCommand<ViewPostView>("updateModel", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostView) = mvpView.updateModel()
    }
}
