/*
 * Moxy view state for ViewLoginDeepLink. Each call becomes a command object, is recorded in the
 * command queue, and is then delivered to every attached view. Both commands use AddToEndStrategy,
 * so each call is appended and replayed in order to views that attach later. A view created after
 * success therefore still receives it.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewLoginDeepLink$$State` : MvpViewState<ViewLoginDeepLink>(), ViewLoginDeepLink {
    override fun success() {
        val successCommand = SuccessCommand()
        // Recording comes before the view check, so a call made while no view is attached is not
        // lost. The early return skips only live delivery and afterApply.
        mViewCommands.beforeApply(successCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.success()
        }
        mViewCommands.afterApply(successCommand)
    }

    override fun error() {
        val errorCommand = ErrorCommand()
        mViewCommands.beforeApply(errorCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.error()
        }
        mViewCommands.afterApply(errorCommand)
    }

    inner class SuccessCommand : ViewCommand<ViewLoginDeepLink>("success", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLoginDeepLink) {
            mvpView.success()
        }
    }

    inner class ErrorCommand : ViewCommand<ViewLoginDeepLink>("error", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLoginDeepLink) {
            mvpView.error()
        }
    }
}
