// Stand-in for CellAdapter (io.erva.celladapter.x): the library is not served (JitPack only).
// Each registered cell class binds the items of its item class: the row is inflated from the
// cell's @Layout, the cell is made with its (View) constructor and gets the item and listener.
package io.erva.celladapter.x

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.erva.celladapter.Layout
import kotlin.reflect.KClass

class CellAdapter : BaseCellAdapter() {
    private val cells = mutableListOf<Config>()

    class Config(internal val cellClass: KClass<out Cell<*, *>>) {
        internal var itemClass: KClass<*>? = null
        internal var listener: Cell.Listener<*>? = null

        fun item(modelClass: KClass<*>) { itemClass = modelClass }

        inline fun <reified M : Any> item() = item(M::class)

        fun listener(listener: Cell.Listener<*>) { this.listener = listener }
    }

    /** The block may use the config as receiver or as its parameter. */
    fun cell(cellClass: KClass<out Cell<*, *>>, init: Config.(Config) -> Unit) {
        cells += Config(cellClass).apply { init(this) }
    }

    inline fun <reified C : Cell<*, *>> cell(noinline init: Config.(Config) -> Unit) = cell(C::class, init)

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return cells.indexOfFirst { it.itemClass?.isInstance(item) == true }
            .takeIf { it >= 0 } ?: error("no cell registered for ${item.javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Cell<*, *> {
        val cellClass = cells[viewType].cellClass.java
        val layout = cellClass.getAnnotation(Layout::class.java)!!.layout
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return cellClass.getConstructor(View::class.java).newInstance(view)
    }

    override fun onBindViewHolder(holder: Cell<*, *>, position: Int) {
        holder.bind(items[position], cells[holder.itemViewType].listener)
    }
}
