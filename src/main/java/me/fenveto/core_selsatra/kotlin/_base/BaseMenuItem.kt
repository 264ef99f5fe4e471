package me.fenveto.core_selsatra.kotlin._base

import androidx.annotation.DrawableRes

/** A row of BaseMenu: icon, name, whether it is the selected row, and what a tap does. */
class BaseMenuItem(@DrawableRes val iconRes: Int, val name: String, var selected: Boolean, val listener: BaseMenuItemListener)

interface BaseMenuItemListener {
    /**
     * A tap on the row ([isMenu] true: by the user in the menu; false: by code). [status] is
     * whether the row is already selected; true back makes it the selected row.
     */
    fun onListener(status: Boolean, isMenu: Boolean): Boolean
}
