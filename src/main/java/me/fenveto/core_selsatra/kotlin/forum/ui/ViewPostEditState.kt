/*
 * Queues each call made on the post editing form and forwards it to every attached view, or leaves
 * it queued when none is attached. beforeApply adds the command before the view check, and
 * AddToEndStrategy keeps each one. A view attaching later therefore gets all past calls, in call
 * order, through the inner commands' apply.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost

class `ViewPostEdit$$State` : MvpViewState<ViewPostEdit>(), ViewPostEdit {
    /**
     * Both the show and the hide calls are kept, so replay repeats the bar's whole history.
     */
    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.stateProgressBar(state)
        mViewCommands.afterApply(command)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewPostEdit>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostEdit) = mvpView.stateProgressBar(state)
    }

    /**
     * successEdit stays queued after delivery, so each later attach receives it again with the
     * same post.
     */
    override fun successEdit(model: ModelPost) {
        val command = SuccessEditCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.successEdit(model)
        mViewCommands.afterApply(command)
    }

    inner class SuccessEditCommand(val model: ModelPost) : ViewCommand<ViewPostEdit>("successEdit", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostEdit) = mvpView.successEdit(model)
    }

    override fun openFilePicker() {
        val command = OpenFilePickerCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.openFilePicker()
        mViewCommands.afterApply(command)
    }

    inner class OpenFilePickerCommand : ViewCommand<ViewPostEdit>("openFilePicker", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostEdit) = mvpView.openFilePicker()
    }

    /**
     * The command keeps this ModelPost object itself. A late view is filled from that same object,
     * including any changes made to it since.
     */
    override fun setDataPost(postDetail: ModelPost) {
        val command = SetDataPostCommand(postDetail)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setDataPost(postDetail)
        mViewCommands.afterApply(command)
    }

    inner class SetDataPostCommand(val postDetail: ModelPost) : ViewCommand<ViewPostEdit>("setDataPost", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostEdit) = mvpView.setDataPost(postDetail)
    }

    /**
     * updateCategory carries no data; replay repeats it once for each time it was called.
     */
    override fun updateCategory() {
        val command = UpdateCategoryCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateCategory()
        mViewCommands.afterApply(command)
    }

    inner class UpdateCategoryCommand : ViewCommand<ViewPostEdit>("updateCategory", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewPostEdit) = mvpView.updateCategory()
    }
}
