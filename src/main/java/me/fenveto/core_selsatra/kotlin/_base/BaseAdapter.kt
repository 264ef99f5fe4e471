package me.fenveto.core_selsatra.kotlin._base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.selsatra.gen_models.ExI
import com.selsatra.module.utils._base.BaseAdapterViewHolder
import me.fenveto.core_selsatra.base.BasePresenter

/**
 * A list of models of any class, rows of [layoutRes] (view type 1), each model known by
 * ExI.getModelId. With [pagination] on, binding the last row asks for the next page once per list
 * length: onNexPage(2) after setItems, then 3, ...; a page that adds nothing ends the asking.
 */
abstract class BaseAdapter(@LayoutRes private val layoutRes: Int, private var pagination: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract val context: Context

    /** The presenter of the host screen (the one attached to it). */
    abstract val presenter: BasePresenter<*>?

    private val list = mutableListOf<Any>()
    private var page = 1
    private var pagedAt = 0

    var items: List<Any>
        get() = list
        @JvmName("replaceItems") set(value) = setItems(value)

    abstract fun onBindViewHolder(view: View, model: Any, position: Int)

    abstract fun onNexPage(page: Int)

    open fun setItems(items: List<Any>) {
        list.clear()
        list.addAll(items)
        page = 1
        pagedAt = 0
        notifyDataSetChanged()
    }

    open fun addItems(items: List<Any>) {
        list.addAll(items)
        notifyItemRangeInserted(list.size - items.size, items.size)
    }

    fun addItem(index: Int, model: Any) {
        list.add(index, model)
        notifyItemInserted(index)
    }

    fun getIndexById(id: String?): Int = list.indexOfFirst { ExI.getModelId(it) == id }

    /** The row with the same id takes [model]; false when there is none. */
    fun updateItem(model: Any): Boolean {
        val index = getIndexById(ExI.getModelId(model))
        if (index < 0) return false
        list[index] = model
        notifyItemChanged(index)
        return true
    }

    fun updateItemById(id: String) {
        getIndexById(id).takeIf { it >= 0 }?.let { notifyItemChanged(it) }
    }

    fun removeItem(model: Any) = removeAt(ExI.getModelId(model)?.let { getIndexById(it) } ?: list.indexOf(model))

    fun removeById(id: String) = removeAt(getIndexById(id))

    private fun removeAt(index: Int) {
        if (index >= 0) list.removeAt(index).also { notifyItemRemoved(index) }
    }

    fun paginationOff() {
        pagination = false
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = BaseAdapterViewHolder(layoutRes, parent)

    /** Binds the row's model; the banner adapters bind their banners here. */
    protected open fun onBindRow(holder: RecyclerView.ViewHolder, position: Int) = onBindViewHolder(holder.itemView, list[position], position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindRow(holder, position)
        if (pagination && position == list.size - 1 && list.size > pagedAt) {
            pagedAt = list.size
            onNexPage(++page)
        }
    }
}
