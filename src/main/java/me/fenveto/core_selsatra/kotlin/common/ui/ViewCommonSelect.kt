package me.fenveto.core_selsatra.kotlin.common.ui

import com.selsatra.module.utils._interfaces.FiltersListView
import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewCommonSelect : BaseMvpView, FiltersListView {
    /** Rows with these ids can't be picked (the blocked members). */
    fun addDisable(disable: List<String>)
}
