/*
 * Relays the second sign-up screen's four commands from presenter to view. Each method wraps its
 * arguments in a command, gives it to the queue via beforeApply, calls the same method on every
 * attached view, and then calls afterApply. All four use AddToEndStrategy, so a view that attaches
 * later receives the whole sequence again, in the order it was issued.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1

class `ViewSignUpSecond$$State` : MvpViewState<ViewSignUpSecond>(), ViewSignUpSecond {
    override fun stateProgressBar(state: Boolean) {
        val stateProgressBarCommand = StateProgressBarCommand(state)
        mViewCommands.beforeApply(stateProgressBarCommand)
        // With no view attached the method returns after queuing: the command waits for the next
        // view, and afterApply is not called.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.stateProgressBar(state)
        }
        mViewCommands.afterApply(stateProgressBarCommand)
    }

    override fun setItems(items: List<ModelMemberUpdateLine1>) {
        val setItemsCommand = SetItemsCommand(items)
        mViewCommands.beforeApply(setItemsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setItems(items)
        }
        mViewCommands.afterApply(setItemsCommand)
    }

    /**
     * Each updateModel is queued as well, so a reattached view gets setItems and then every later
     * update. For example, setItems(A), updateModel(x), updateModel(y) replay as three calls in
     * that order.
     */
    override fun updateModel(model: ModelMemberUpdateLine1) {
        val updateModelCommand = UpdateModelCommand(model)
        mViewCommands.beforeApply(updateModelCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateModel(model)
        }
        mViewCommands.afterApply(updateModelCommand)
    }

    override fun success(message: String) {
        val successCommand = SuccessCommand(message)
        mViewCommands.beforeApply(successCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.success(message)
        }
        mViewCommands.afterApply(successCommand)
    }

    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewSignUpSecond>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSignUpSecond) {
            mvpView.stateProgressBar(state)
        }
    }

    /**
     * A replay passes the same list object the presenter sent, as the command stores the reference
     * it was given.
     */
    inner class SetItemsCommand(val items: List<ModelMemberUpdateLine1>) : ViewCommand<ViewSignUpSecond>("setItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSignUpSecond) {
            mvpView.setItems(items)
        }
    }

    inner class UpdateModelCommand(val model: ModelMemberUpdateLine1) : ViewCommand<ViewSignUpSecond>("updateModel", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSignUpSecond) {
            mvpView.updateModel(model)
        }
    }

    inner class SuccessCommand(val message: String) : ViewCommand<ViewSignUpSecond>("success", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSignUpSecond) {
            mvpView.success(message)
        }
    }
}
