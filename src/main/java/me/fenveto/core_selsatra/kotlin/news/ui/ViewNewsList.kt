/*
 * View contract for the news feed: search controls, adapter access, single-row updates, filter
 * chips and enabling or disabling the whole screen.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import androidx.recyclerview.widget.RecyclerView
import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewNewsList : BaseMvpView, SimpleListView {
    fun initSearch()
    fun ivSearchViewClicked()
    fun closeSearch()
    fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit)
    fun updateItem(model: Any)
    fun changeFilter(type: String, list: ArrayList<String>, customKey: String)
    fun enableAll()
    fun disableAll()
}
