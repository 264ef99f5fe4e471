/*
 * Display contract for a list of share users, adding search status, disabled items and save
 * handling.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.selsatra.module.utils._interfaces.SimpleListView

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewShareUsersList : BaseMvpView, SimpleListView {

    fun statusSearch(state: Boolean)
    fun setDisable(items: MutableList<String>)
    fun onClickSave()
}
