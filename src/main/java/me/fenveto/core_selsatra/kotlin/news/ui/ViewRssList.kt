/*
 * Contract for a list screen whose presenter can also tell it to play or pause a given podcast
 * model.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelPodcast

interface ViewRssList : BaseMvpView, SimpleListView {
    fun play(model: ModelPodcast)
    fun pause(model: ModelPodcast)
}
