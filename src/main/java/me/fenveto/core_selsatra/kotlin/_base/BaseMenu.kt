/*
 * Builds each row as an icon and a label and keeps the child views in the same order as items. A
 * tap, or onClick from code, asks the item's listener. When the listener returns true, that item
 * becomes the only selected one and all rows are repainted. Only menu taps close the nearest
 * DrawerLayout above this view.
 */
package me.fenveto.core_selsatra.kotlin._base

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.selsatra.module.utils._extensions.addRipple
import com.selsatra.module.utils._extensions.dpToPx
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

/**
 * The drawer menu of the main screen: rows added in order, opened by index or by name as if
 * tapped. The selected row takes the configured active colour; a tap in the menu closes the
 * drawer that holds it.
 */
class BaseMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Runs parallel to the child views: paint(i) casts child i as the row of item i, so rows may
     * only be added through add.
     */
    private val items = mutableListOf<BaseMenuItem>()

    init {
        orientation = VERTICAL
    }

    fun add(item: BaseMenuItem) {
        items.add(item)
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(16.dpToPx(), 12.dpToPx(), 16.dpToPx(), 12.dpToPx())
            addView(ImageView(context).apply { setImageResource(item.iconRes) }, LayoutParams(24.dpToPx(), 24.dpToPx()))
            addView(TextView(context).apply { text = item.name; setPadding(16.dpToPx(), 0, 0, 0) })
            addRipple()
            setOnClickListener { onClick(items.indexOf(item), true) }
        })
        paint(items.size - 1)
    }

    fun onClick(index: Int, isMenu: Boolean) {
        val item = items.getOrNull(index) ?: return
        // Every row is repainted. For example, a true return on row 2 while row 0 was selected
        // clears 0 and selects 2. A false return keeps the old selection.
        if (item.listener.onListener(item.selected, isMenu)) items.forEachIndexed { i, it -> it.selected = it === item; paint(i) }
        if (isMenu) generateSequence(parent) { it.parent }.filterIsInstance<DrawerLayout>().firstOrNull()?.closeDrawers()
    }

    /**
     * An unknown name gives index -1, which onClick ignores.
     */
    fun onClick(name: String, isMenu: Boolean) = onClick(items.indexOfFirst { it.name == name }, isMenu)

    private fun paint(index: Int) {
        val row = getChildAt(index) as LinearLayout
        val color = UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.let { if (items[index].selected) it.drawlerMenuActive else it.drawlerMenu })
        row.isSelected = items[index].selected
        (row.getChildAt(0) as ImageView).imageTintList = ColorStateList.valueOf(color)
        (row.getChildAt(1) as TextView).setTextColor(color)
    }
}
