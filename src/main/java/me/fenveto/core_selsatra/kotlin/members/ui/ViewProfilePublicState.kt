/*
 * Stands between a presenter and its ViewProfilePublic views: each call is wrapped in a command,
 * recorded in the command queue, then forwarded to every attached view. Because the commands use
 * AddToEndStrategy, they stay queued in call order, so a view that attaches later, for example
 * after a configuration change, has them replayed through each command's apply.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember

class `ViewProfilePublic$$State` : MvpViewState<ViewProfilePublic>(), ViewProfilePublic {

    /**
     * With no view attached the loop and afterApply are skipped, but beforeApply has already
     * queued the command, so the progress state still reaches the next view that attaches.
     */
    override fun stateProgressBar(state: Boolean) {
        val command = StateProgressBarCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.stateProgressBar(state)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun changeStateBtnFavorite(state: String) {
        val command = ChangeStateBtnFavoriteCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.changeStateBtnFavorite(state)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun onUpdateView(model: ModelMember, isDb: Boolean) {
        val command = OnUpdateViewCommand(model, isDb)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onUpdateView(model, isDb)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class StateProgressBarCommand(val state: Boolean) :
        ViewCommand<ViewProfilePublic>(
            "stateProgressBar", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: ViewProfilePublic) {
            mvpView.stateProgressBar(state)
        }
    }

    inner class ChangeStateBtnFavoriteCommand(val state: String) :
        ViewCommand<ViewProfilePublic>(
            "changeStateBtnFavorite", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: ViewProfilePublic) {
            mvpView.changeStateBtnFavorite(state)
        }
    }

    /**
     * Keeps the model reference and the isDb flag so that a replay repeats exactly the same call;
     * if that model object is changed later, the replay shows the changed object.
     */
    inner class OnUpdateViewCommand(val model: ModelMember, val isDb: Boolean) :
        ViewCommand<ViewProfilePublic>(
            "onUpdateView", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: ViewProfilePublic) {
            mvpView.onUpdateView(model, isDb)
        }
    }
}
