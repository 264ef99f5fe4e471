/*
 * Moxy view state for ViewChatTab. Each method wraps its call in a command and lets the command
 * queue record it. It then forwards the call to every attached view and marks the command applied.
 * All four commands use AddToEndStrategy, so each is kept in order and replayed to a view that
 * attaches later.
 */
package me.fenveto.core_selsatra.kotlin.chat.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewChatTab$$State` : MvpViewState<ViewChatTab>(), ViewChatTab {

    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        // With no view attached, the command stays queued and afterApply is skipped; the view gets
        // it on its next attach.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    override fun createChatGroup(ids: ArrayList<String>) {
        val command = CreateChatGroupCommand(ids)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.createChatGroup(ids)
        mViewCommands.afterApply(command)
    }

    override fun openChatDirect(id: String, userId: String, name: String) {
        val command = OpenChatDirectCommand(id, userId, name)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.openChatDirect(id, userId, name)
        mViewCommands.afterApply(command)
    }

    override fun openChatGroup(id: String, userIds: ArrayList<String>, name: String) {
        val command = OpenChatGroupCommand(id, userIds, name)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.openChatGroup(id, userIds, name)
        mViewCommands.afterApply(command)
    }

    /**
     * Each command holds the arguments it needs to call the view again when the queue is replayed.
     */
    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewChatTab>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatTab) = mvpView.stateProgressBar(state)
    }

    inner class CreateChatGroupCommand(val ids: ArrayList<String>) : ViewCommand<ViewChatTab>("createChatGroup", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatTab) = mvpView.createChatGroup(ids)
    }

    inner class OpenChatDirectCommand(val id: String, val userId: String, val name: String) : ViewCommand<ViewChatTab>("openChatDirect", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatTab) = mvpView.openChatDirect(id, userId, name)
    }

    inner class OpenChatGroupCommand(val id: String, val userIds: ArrayList<String>, val name: String) : ViewCommand<ViewChatTab>("openChatGroup", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewChatTab) = mvpView.openChatGroup(id, userIds, name)
    }
}
