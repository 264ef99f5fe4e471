/*
 * Declares a view whose screens can open and close search.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewShareTab : BaseMvpView {
    fun initSearch()
    fun closeSearch()
}
