package me.fenveto.core_selsatra.kotlin.news.base

import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed

/** The post being edited, for the forms to fill in ([isDb]: the stored copy). */
class RxBusNewsUpdateView(val model: ModelNewsFeed, val isDb: Boolean)
