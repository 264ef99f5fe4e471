/*
 * Contract a presenter uses to update the post form, ask it to validate, and set the title shown
 * for the selected groups.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed

/** A post form (video, image). */
interface ViewUpdateNewsVideo : BaseMvpView {
    fun onUpdateView(model: ModelNewsFeed, isDb: Boolean)
    fun validate()
    fun updateSelectGroups(title: String)
}
