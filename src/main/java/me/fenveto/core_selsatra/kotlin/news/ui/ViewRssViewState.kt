/*
 * Forwards setRssView to every attached view and queues each call with AddToEndStrategy, so a view
 * that attaches later receives every podcast that was set, in order, ending with the latest. With
 * no view attached, the call is only queued.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelPodcast

class `ViewRssView$$State` : MvpViewState<ViewRssView>(), ViewRssView {

    override fun setRssView(podcast: ModelPodcast) {
        val command = SetRssViewCommand(podcast)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setRssView(podcast)
        mViewCommands.afterApply(command)
    }

    inner class SetRssViewCommand(val podcast: ModelPodcast) : ViewCommand<ViewRssView>("setRssView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewRssView) = mvpView.setRssView(podcast)
    }
}
