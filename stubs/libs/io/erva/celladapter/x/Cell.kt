// Stand-in for CellAdapter's Cell (io.erva.celladapter.x): the library is not served (JitPack only).
// A view holder that CellAdapter hands its item and listener before calling bindView(). Listener is
// a Kotlin interface so that sub-interfaces can call super.onCellClicked.
package io.erva.celladapter.x

import android.view.View

@Suppress("UNCHECKED_CAST")
abstract class Cell<ITEM, L : Cell.Listener<ITEM>>(view: View) : BaseCell(view) {
    private var boundItem: Any? = null
    private var boundListener: Listener<*>? = null

    abstract fun bindView()

    fun item(): ITEM = boundItem as ITEM

    fun listener(): L? = boundListener as L?

    internal fun bind(item: Any, listener: Listener<*>?) {
        boundItem = item
        boundListener = listener
        bindView()
    }

    interface Listener<ITEM> {
        fun onCellClicked(item: ITEM) {}
    }
}
