package me.fenveto.core_selsatra.kotlin.news.base

/** The post form asks its screen to load the post again. */
class RxBusNewsGetView
