package me.fenveto.core_selsatra.kotlin.forum.ui

import androidx.recyclerview.widget.RecyclerView
import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

/**
 * The forum categories list: search, the joined/chapter filter chips, rows updated one by one.
 */
interface ViewCatPostsList : BaseMvpView, SimpleListView {
    fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit)
    fun updateItem(model: Any)
    fun initSearch()
    fun closeSearch()
    fun ivSearchViewClicked()
    fun changeFilter(type: String, list: ArrayList<String>, customKey: String)
    fun enableAll()
    fun disableAll()
}
