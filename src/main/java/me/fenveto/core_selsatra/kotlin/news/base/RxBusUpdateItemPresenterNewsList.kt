package me.fenveto.core_selsatra.kotlin.news.base

/** The item [id] of kind [type] ("news") changed: a feed showing it loads it again. */
class RxBusUpdateItemPresenterNewsList(val id: String, val type: String)
