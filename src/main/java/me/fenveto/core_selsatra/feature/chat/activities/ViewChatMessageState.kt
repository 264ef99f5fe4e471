/*
 * Sits between PresenterChatMessage and its views. Each ViewChatMessage call is wrapped in a
 * command, recorded in the command queue and then run on every attached view. With no view
 * attached, the method returns after recording, so a view that attaches later still receives the
 * command from the queue. Every command uses AddToEndStrategy, which keeps all commands in order,
 * so a reattached view replays the whole history, including progress toggles, list updates and
 * close.
 */
package me.fenveto.core_selsatra.feature.chat.activities

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ModelChatGroup

class `ViewChatMessage$$State` : MvpViewState<ViewChatMessage>(), ViewChatMessage {

    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        // beforeApply runs first, so the command is queued even when no view is there to take it.
        mViewCommands.beforeApply(command)
        // Without views, afterApply is skipped. With AddToEndStrategy the command stays queued
        // either way.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        // afterApply lets the strategy adjust the queue after the views have run the command.
        mViewCommands.afterApply(command)
    }

    override fun setChat(model: ModelChatGroup) {
        val command = SetChatCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setChat(model)
        mViewCommands.afterApply(command)
    }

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

    override fun setAttachment(name: String?) {
        val command = SetAttachmentCommand(name)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAttachment(name)
        mViewCommands.afterApply(command)
    }

    override fun messageSent() {
        val command = MessageSentCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.messageSent()
        mViewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.close()
        mViewCommands.afterApply(command)
    }

    /**
     * The name string identifies the command in the queue, and the strategy class decides how it
     * is kept.
     */
    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewChatMessage>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatMessage) = mvpView.stateProgressBar(state)
    }

    inner class SetChatCommand(val model: ModelChatGroup) : ViewCommand<ViewChatMessage>("setChat", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatMessage) = mvpView.setChat(model)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewChatMessage>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatMessage) = mvpView.setAdapterItems(items)
    }

    /**
     * Appended pages replay in order after the setAdapterItems before them, so a reattached view
     * rebuilds the same list.
     */
    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewChatMessage>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatMessage) = mvpView.addAdapterItems(items)
    }

    inner class SetAttachmentCommand(val name: String?) : ViewCommand<ViewChatMessage>("setAttachment", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatMessage) = mvpView.setAttachment(name)
    }

    inner class MessageSentCommand() : ViewCommand<ViewChatMessage>("messageSent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatMessage) = mvpView.messageSent()
    }

    /**
     * Close is queued like the other commands, so a view that attaches after it was recorded
     * receives it too.
     */
    inner class CloseCommand() : ViewCommand<ViewChatMessage>("close", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatMessage) = mvpView.close()
    }
}
