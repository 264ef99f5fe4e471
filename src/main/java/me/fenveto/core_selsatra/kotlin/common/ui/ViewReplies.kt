/*
 * Commands for the replies screen: list items, redrawing or removing one row, showing or hiding
 * the input, and reaching the adapter.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import androidx.recyclerview.widget.RecyclerView
import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewReplies : BaseMvpView, SimpleListView {
    fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit)
    fun updateItem(model: Any)
    fun removeById(id: String)
    fun hideInput()
    fun showInput()
}
