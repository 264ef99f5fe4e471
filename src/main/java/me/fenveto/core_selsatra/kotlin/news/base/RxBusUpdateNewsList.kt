package me.fenveto.core_selsatra.kotlin.news.base

/** The feeds load again from their first page. */
class RxBusUpdateNewsList
