/*
 * Queues each updateLogin call the presenter makes for the community section and forwards it to
 * the attached views. With no view in mViews the call waits in the queue, and AddToEndStrategy
 * replays the queued calls, in order, to a view that attaches.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewStartHL$$State` : MvpViewState<ViewStartHL>(), ViewStartHL {
    override fun updateLogin() {
        val command = UpdateLoginCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateLogin()
        mViewCommands.afterApply(command)
    }

    inner class UpdateLoginCommand : ViewCommand<ViewStartHL>("updateLogin", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewStartHL) = mvpView.updateLogin()
    }
}
