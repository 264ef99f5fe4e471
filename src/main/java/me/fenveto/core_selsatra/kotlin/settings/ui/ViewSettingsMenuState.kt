/*
 * Moxy view state for the settings menu. Each call becomes a command that is recorded by its
 * strategy and applied to every attached view.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/** The last refreshing state is replayed to a view that attaches later; leaving for the welcome screen is not. */
class `ViewSettingsMenu$$State` : MvpViewState<ViewSettingsMenu>(), ViewSettingsMenu {
    override fun stateRefreshingView(state: Boolean) = run(StateRefreshingViewCommand(state))
    override fun openWelcomeActivity() = run(OpenWelcomeActivityCommand())

    private fun run(command: ViewCommand<ViewSettingsMenu>) {
        mViewCommands.beforeApply(command)
        // With no view attached, openWelcomeActivity is dropped because a skip command is never
        // recorded, while a refreshing call waits for replay.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) command.apply(view)
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest refreshing call is kept; for example, true then false leaves false.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewSettingsMenu>("stateRefreshingView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewSettingsMenu) = mvpView.stateRefreshingView(state)
    }

    /**
     * PresenterSettingsMenu's logout, and deleteAccount through it, reach this right after the
     * session ends.
     */
    inner class OpenWelcomeActivityCommand : ViewCommand<ViewSettingsMenu>("openWelcomeActivity", SkipStrategy::class.java) {
        override fun apply(mvpView: ViewSettingsMenu) = mvpView.openWelcomeActivity()
    }
}
