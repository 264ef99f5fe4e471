/*
 * Relays ViewSchedule calls to every attached view and records each one as a command, so a view
 * attached later is brought up to date by replay. Every override builds its command and passes it
 * to mViewCommands.beforeApply. It returns early if no view is attached; otherwise it calls each
 * view and then afterApply. All six commands use AddToEndStrategy and are replayed in call order.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/** Queues each call of ViewSchedule and replays it to views attached later. */
class `ViewSchedule$$State` : MvpViewState<ViewSchedule>(), ViewSchedule {

    /**
     * Recording happens before the attached-view check, so search opened while no view is attached
     * still reaches the next one.
     */
    override fun initSearch() {
        val command = InitSearchCommand()
        mViewCommands.beforeApply(command)
        // afterApply runs only when at least one view received the call.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initSearch()
        mViewCommands.afterApply(command)
    }

    override fun closeSearch() {
        val command = CloseSearchCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.closeSearch()
        mViewCommands.afterApply(command)
    }

    /**
     * The click is recorded like the other calls, so it is delivered again when a view attaches.
     */
    override fun ivSearchViewClicked() {
        val command = IvSearchViewClickedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.ivSearchViewClicked()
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
     * The items are held by reference in the command; replay passes the same list object.
     */
    override fun setAdapterItems(items: List<Any>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    /**
     * Replay keeps the order of set and add calls: a view attached later receives setAdapterItems
     * first, then each addAdapterItems that followed it.
     */
    override fun addAdapterItems(items: List<Any>) {
        val command = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.addAdapterItems(items)
        mViewCommands.afterApply(command)
    }

    /**
     * Each command's first argument is its tag, and apply() repeats the call on one view.
     */
    inner class InitSearchCommand() : ViewCommand<ViewSchedule>("initSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSchedule) = mvpView.initSearch()
    }

    inner class CloseSearchCommand() : ViewCommand<ViewSchedule>("closeSearch", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSchedule) = mvpView.closeSearch()
    }

    inner class IvSearchViewClickedCommand() : ViewCommand<ViewSchedule>("ivSearchViewClicked", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSchedule) = mvpView.ivSearchViewClicked()
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewSchedule>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSchedule) = mvpView.stateRefreshingView(state)
    }

    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewSchedule>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSchedule) = mvpView.setAdapterItems(items)
    }

    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewSchedule>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSchedule) = mvpView.addAdapterItems(items)
    }
}
