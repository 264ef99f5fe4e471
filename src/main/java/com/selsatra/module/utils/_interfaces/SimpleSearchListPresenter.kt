package com.selsatra.module.utils._interfaces

import com.selsatra.module.utils._base.RxBusSubscribe
import java.util.WeakHashMap

/** Presenter of a paged list with a search query. */
interface SimpleSearchListPresenter {
    fun updateListDb()
    fun updateList()
    fun updateListPage(page: Int)
    fun subscribeClickCloseSearch(): RxBusSubscribe<*>

    /** The current query, null when none. */
    fun getSearch(): String? = SEARCH[this]

    /** Keeps [query] (blank means none) and reloads the list from page 1. */
    fun updateSearch(query: String?) {
        SEARCH[this] = query?.takeIf { it.isNotBlank() }
        updateList()
    }
}

private val SEARCH = WeakHashMap<SimpleSearchListPresenter, String?>()
