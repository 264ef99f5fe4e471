package me.fenveto.core_selsatra.kotlin.directory.ui

import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

/** The directory list: paged entries, search and filter chips. */
interface ViewDirectory : BaseMvpView, SimpleListView {
    fun initSearch()
    fun closeSearch()
    fun ivSearchViewClicked()
    fun changeFilter(type: String, list: ArrayList<String>, customKey: String)
    fun enableAll()
    fun disableAll()

    /** The chips list is known: the filter chips can be set up. */
    fun initFilters()
}
