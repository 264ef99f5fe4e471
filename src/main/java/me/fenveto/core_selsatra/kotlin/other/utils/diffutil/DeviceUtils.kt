/*
 * Refreshes a CellAdapter's list with minimal change notifications. It diffs a snapshot of the
 * current items against the new list with DiffUtil, swaps the new items in, and then dispatches
 * the computed inserts, removes, moves and changes.
 */
package me.fenveto.core_selsatra.kotlin.other.utils.diffutil

import androidx.recyclerview.widget.DiffUtil
import io.erva.celladapter.x.CellAdapter

object DeviceUtils {

    /**
     * Replaces the adapter's items with [items] and tells it only what changed; items that are not
     * DiffUtilable count as different.
     */
    fun setItemsToAdapter(items: List<Any>, adapter: CellAdapter) {
        val old = adapter.items.toList()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                val new = items[newPosition] as? DiffUtilable ?: return false
                return (old[oldPosition] as? DiffUtilable)?.areItemTheSameWith(new) == true
            }
            // These unchecked casts hold because DiffUtil asks this only for pairs that
            // areItemsTheSame accepted, and both items in such a pair are DiffUtilable.
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                (old[oldPosition] as DiffUtilable).areContentTheSameWith(items[newPosition] as DiffUtilable)
        })
        adapter.clear()
        adapter.addItems(items)
        result.dispatchUpdatesTo(adapter)
    }
}
