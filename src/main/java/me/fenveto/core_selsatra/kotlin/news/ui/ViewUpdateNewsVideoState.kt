/*
 * Queues and forwards the post form's three commands, each wrapped in a replayable command and
 * recorded before the check for attached views. With AddToEndStrategy every call is kept, so a
 * form that attaches later receives each onUpdateView, validate and updateSelectGroups call in the
 * order made.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed

class `ViewUpdateNewsVideo$$State` : MvpViewState<ViewUpdateNewsVideo>(), ViewUpdateNewsVideo {

    override fun onUpdateView(model: ModelNewsFeed, isDb: Boolean) {
        val command = OnUpdateViewCommand(model, isDb)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onUpdateView(model, isDb)
        mViewCommands.afterApply(command)
    }

    /**
     * validate is queued too, so every validation request runs again on a view that attaches
     * later, after any updates made before it.
     */
    override fun validate() {
        val command = ValidateCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.validate()
        mViewCommands.afterApply(command)
    }

    /**
     * Each title change is appended: after updateSelectGroups(a) and then updateSelectGroups(b), a
     * replay sets a and then b, ending with b as the last call.
     */
    override fun updateSelectGroups(title: String) {
        val command = UpdateSelectGroupsCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.updateSelectGroups(title)
        mViewCommands.afterApply(command)
    }

    inner class OnUpdateViewCommand(val model: ModelNewsFeed, val isDb: Boolean) : ViewCommand<ViewUpdateNewsVideo>("onUpdateView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewUpdateNewsVideo) = mvpView.onUpdateView(model, isDb)
    }

    inner class ValidateCommand : ViewCommand<ViewUpdateNewsVideo>("validate", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewUpdateNewsVideo) = mvpView.validate()
    }

    inner class UpdateSelectGroupsCommand(val title: String) : ViewCommand<ViewUpdateNewsVideo>("updateSelectGroups", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewUpdateNewsVideo) = mvpView.updateSelectGroups(title)
    }
}
