/*
 * Moxy view state for ViewMain. It turns every call into a command, queues it under
 * AddToEndStrategy, and forwards it to any attached views. Nothing is merged or deduplicated, so
 * every URL, progress toggle and dialog request stays in the queue. A view attaching later replays
 * them all in call order: show, hide, then setUrlAdditionalParams arrive as show, then hide, then
 * the URL.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewMain$$State` : MvpViewState<ViewMain>(), ViewMain {
    override fun setUrlAdditionalParams(url: String, isExternalNative: Boolean, title: String) {
        val setUrlAdditionalParamsCommand = SetUrlAdditionalParamsCommand(url, isExternalNative, title)
        // Queued before the view check, so a URL set while no view is attached is applied when one
        // attaches.
        mViewCommands.beforeApply(setUrlAdditionalParamsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setUrlAdditionalParams(url, isExternalNative, title)
        }
        mViewCommands.afterApply(setUrlAdditionalParamsCommand)
    }

    override fun showActivityProgress() {
        val showActivityProgressCommand = ShowActivityProgressCommand()
        mViewCommands.beforeApply(showActivityProgressCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showActivityProgress()
        }
        mViewCommands.afterApply(showActivityProgressCommand)
    }

    /**
     * A hide is queued as its own command rather than removing the earlier show, so replay shows
     * and then hides the indicator.
     */
    override fun hideActivityProgress() {
        val hideActivityProgressCommand = HideActivityProgressCommand()
        mViewCommands.beforeApply(hideActivityProgressCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideActivityProgress()
        }
        mViewCommands.afterApply(hideActivityProgressCommand)
    }

    override fun openInfoDialog(model: Any) {
        val openInfoDialogCommand = OpenInfoDialogCommand(model)
        mViewCommands.beforeApply(openInfoDialogCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openInfoDialog(model)
        }
        mViewCommands.afterApply(openInfoDialogCommand)
    }

    /**
     * Keeps all three arguments, so replay calls the view with exactly the values of the original
     * call.
     */
    inner class SetUrlAdditionalParamsCommand(val url: String, val isExternalNative: Boolean, val title: String) : ViewCommand<ViewMain>("setUrlAdditionalParams", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewMain) {
            mvpView.setUrlAdditionalParams(url, isExternalNative, title)
        }
    }

    inner class ShowActivityProgressCommand : ViewCommand<ViewMain>("showActivityProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewMain) {
            mvpView.showActivityProgress()
        }
    }

    inner class HideActivityProgressCommand : ViewCommand<ViewMain>("hideActivityProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewMain) {
            mvpView.hideActivityProgress()
        }
    }

    /**
     * Holds the model by reference. Because the command stays queued, each view attaching later
     * opens the dialog again with this same object.
     */
    inner class OpenInfoDialogCommand(val model: Any) : ViewCommand<ViewMain>("openInfoDialog", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewMain) {
            mvpView.openInfoDialog(model)
        }
    }
}
