/*
 * Commands for the categories screen: the SimpleListView list and refreshing calls, plus search
 * controls, the filter chip, enableAll and disableAll.
 */
package me.fenveto.core_selsatra.kotlin.resources.ui

import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewResCategory : BaseMvpView, SimpleListView {
    fun initSearch()
    fun closeSearch()
    fun ivSearchViewClicked()
    fun changeFilter(type: String, list: ArrayList<String>, customKey: String)
    fun enableAll()
    fun disableAll()
}
