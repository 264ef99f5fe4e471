package me.fenveto.core_selsatra.kotlin.news.base

import me.fenveto.core_selsatra.kotlin.news.data_news.RequestUpdateNews

/** A post form passed its checks: the screen saves [request]. */
class RxBusNewsUpdate(val request: RequestUpdateNews)
