/*
 * Contract a presenter uses to drive a news-feed tab: toggling progress, reporting a successful
 * update with its feed model, and refreshing the view.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed

interface ViewUpdateNewsTab : BaseMvpView {
    fun stateProgressBar(state: Boolean)
    fun updateSuccessfully(model: ModelNewsFeed)
    fun getView()
    fun onUpdateView(model: ModelNewsFeed, isDb: Boolean)
}
