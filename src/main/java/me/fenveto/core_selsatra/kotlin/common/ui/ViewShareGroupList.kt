/*
 * Group share list commands; onClickSave arrives from the share screen's Done.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewShareGroupList : BaseMvpView, SimpleListView {
    fun onClickSave()
}
