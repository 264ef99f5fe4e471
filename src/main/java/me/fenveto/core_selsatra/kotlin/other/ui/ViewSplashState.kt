/*
 * Forwards checkUser from the presenter to every attached splash view through a queued command.
 * Under AddToEndStrategy each call is kept, so a view that attaches later still receives the login
 * result.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewSplash$$State` : MvpViewState<ViewSplash>(), ViewSplash {
    override fun checkUser(isLogin: Boolean) {
        val checkUserCommand = CheckUserCommand(isLogin)
        mViewCommands.beforeApply(checkUserCommand)
        // No view attached: the command is only queued.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.checkUser(isLogin)
        }
        mViewCommands.afterApply(checkUserCommand)
    }

    inner class CheckUserCommand(val isLogin: Boolean) : ViewCommand<ViewSplash>("checkUser", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewSplash) {
            mvpView.checkUser(isLogin)
        }
    }
}
