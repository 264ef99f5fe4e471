/*
 * Queues each call made on the new-post form and forwards it to every attached view. Each method
 * appends its command through beforeApply before it checks for views, so a call made with none
 * attached is not lost. AddToEndStrategy never drops a command, so a view attaching later receives
 * every past call in order.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost

class `ViewPostAdd$$State` : MvpViewState<ViewPostAdd>(), ViewPostAdd {
    /**
     * stateProgressBar(true) followed by (false) both stay queued, so a late view shows and then
     * hides the bar.
     */
    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewPostAdd>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostAdd) = mvpView.stateProgressBar(state)
    }

    /**
     * successAdd stays queued after it runs, so each view attached later receives the same post
     * again.
     */
    override fun successAdd(model: ModelPost) {
        val command = SuccessAddCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.successAdd(model)
        mViewCommands.afterApply(command)
    }

    inner class SuccessAddCommand(val model: ModelPost) : ViewCommand<ViewPostAdd>("successAdd", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostAdd) = mvpView.successAdd(model)
    }

    /**
     * openFilePicker is replayed too: a view attached after this call gets it again.
     */
    override fun openFilePicker() {
        val command = OpenFilePickerCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.openFilePicker()
        mViewCommands.afterApply(command)
    }

    inner class OpenFilePickerCommand : ViewCommand<ViewPostAdd>("openFilePicker", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostAdd) = mvpView.openFilePicker()
    }

    override fun updateCategory() {
        val command = UpdateCategoryCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateCategory()
        mViewCommands.afterApply(command)
    }

    inner class UpdateCategoryCommand : ViewCommand<ViewPostAdd>("updateCategory", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostAdd) = mvpView.updateCategory()
    }
}
