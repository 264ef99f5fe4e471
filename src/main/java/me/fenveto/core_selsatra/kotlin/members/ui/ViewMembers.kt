package me.fenveto.core_selsatra.kotlin.members.ui

import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

/** The members list: paged rows, search and filter chips (changeFilter gets a picker's result). */
interface ViewMembers : BaseMvpView, SimpleListView {
    fun initSearch()
    fun closeSearch()
    fun ivSearchViewClicked()
    fun changeFilter(type: String, list: ArrayList<String>, customKey: String)
    fun enableAll()
    fun disableAll()
}
