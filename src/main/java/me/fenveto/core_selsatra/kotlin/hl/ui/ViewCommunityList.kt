/*
 * Commands the community list presenter sends to its screen on top of SimpleListView's list
 * commands; ViewCommunityList$$State records each call so Moxy can replay it.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import androidx.recyclerview.widget.RecyclerView
import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

/**
 * The communities of the community service, with search.
 */
interface ViewCommunityList : BaseMvpView, SimpleListView {
    fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit)
    fun updateItem(model: Any)
    fun stateProgressBar(state: Boolean)
    fun initSearch()
    fun closeSearch()
    fun ivSearchViewClicked()
}
