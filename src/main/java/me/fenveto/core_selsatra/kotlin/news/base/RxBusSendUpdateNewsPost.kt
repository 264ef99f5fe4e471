package me.fenveto.core_selsatra.kotlin.news.base

/** The post [newsId] was edited: a screen showing it loads it again. */
class RxBusSendUpdateNewsPost(val newsId: Int)
