package com.selsatra.module.utils._interfaces

/** Presenter of a paged list narrowed by [filters] (key to value), set by the filter chips. */
interface FiltersListPresenter {
    val filters: HashMap<String, String>

    fun updateListDb()
    fun updateList()
    fun updateListPage(page: Int)
    fun removeFilterAll()

    /** A flag filter stores its key as its value. */
    fun setFilter(key: String, value: String = key) {
        filters[key] = value
    }

    fun removeFilter(key: String) {
        filters.remove(key)
    }
}
