package me.fenveto.core_selsatra.kotlin.hl.ui

import androidx.recyclerview.widget.RecyclerView
import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

/**
 * The discussions of a community, under a card that starts a new one.
 */
interface ViewDiscussionList : BaseMvpView, SimpleListView {
    fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit)
    fun updateItem(model: Any)
    fun stateProgressBar(state: Boolean)
    fun onBack()
    fun showErrorDialog(error: String)
    fun initSearch()
    fun closeSearch()
    fun ivSearchViewClicked()
}
