/*
 * Commands a cards list screen takes: refreshing state, replacing or appending items, updating one
 * item, reacting to a deletion, saving CSV text, and lending its adapter to a callback.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import androidx.recyclerview.widget.RecyclerView
import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewCards : BaseMvpView {
    fun deleteSuccess()
    fun saveCardsCSV(fileName: String, csv: String)
    fun stateRefreshingView(state: Boolean)
    fun setAdapterItems(items: List<Any>)
    fun addAdapterItems(items: List<Any>)
    fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit)
    fun updateItem(model: Any)
}
