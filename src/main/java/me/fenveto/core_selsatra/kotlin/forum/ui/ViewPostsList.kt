/*
 * Declares the posts list calls added to those of BaseMvpView and SimpleListView: the adapter
 * request, one-item updates and the search controls. ViewPostsList$$State queues each call.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import androidx.recyclerview.widget.RecyclerView
import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

/**
 * The posts of a forum category, with search.
 */
interface ViewPostsList : BaseMvpView, SimpleListView {
    fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit)
    fun updateItem(model: Any)
    fun initSearch()
    fun closeSearch()
    fun ivSearchViewClicked()
}
