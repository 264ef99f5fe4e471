package me.fenveto.core_selsatra.kotlin.news.base

/** Done on the post screen: the form in front checks its fields. */
class RxBusUpdateNewsValidate
