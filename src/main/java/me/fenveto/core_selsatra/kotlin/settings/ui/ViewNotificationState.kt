/*
 * Moxy view state for the push-settings screen. Each call becomes a command that beforeApply
 * records by its strategy. The command is then applied to every attached view, and afterApply runs
 * after delivery. The two refreshing commands have distinct tags, so the latest of each is kept
 * separately.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.settings.data_settings.ModelPushSetting

/** The two refreshing states, the rows and the choices made since are replayed to a view that attaches later. */
class `ViewNotification$$State` : MvpViewState<ViewNotification>(), ViewNotification {
    override fun stateRefreshingView(state: Boolean) = run(StateRefreshingViewCommand(state))
    override fun stateRefreshingSwipe(state: Boolean) = run(StateRefreshingSwipeCommand(state))
    override fun setAdapterItems(items: List<ModelPushSetting>) = run(SetAdapterItemsCommand(items))
    override fun updateSelect(settingId: String, value: String, title: String) = run(UpdateSelectCommand(settingId, value, title))

    private fun run(command: ViewCommand<ViewNotification>) {
        mViewCommands.beforeApply(command)
        // With no view attached the command is only recorded, and it reaches the view on replay.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) command.apply(view)
        mViewCommands.afterApply(command)
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewNotification>("stateRefreshingView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewNotification) = mvpView.stateRefreshingView(state)
    }

    inner class StateRefreshingSwipeCommand(val state: Boolean) : ViewCommand<ViewNotification>("stateRefreshingSwipe", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewNotification) = mvpView.stateRefreshingSwipe(state)
    }

    /**
     * A new row list drops the row list recorded earlier.
     */
    inner class SetAdapterItemsCommand(val items: List<ModelPushSetting>) : ViewCommand<ViewNotification>("setAdapterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewNotification) = mvpView.setAdapterItems(items)
    }

    /**
     * Every select is kept in call order, while rows keep only their latest set. For example,
     * set(R1), select(x), set(R2) replays select(x) before set(R2).
     */
    inner class UpdateSelectCommand(val settingId: String, val value: String, val title: String) : ViewCommand<ViewNotification>("updateSelect", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewNotification) = mvpView.updateSelect(settingId, value, title)
    }
}
