/*
 * Commands of the QR hub toolbar: selection count, toolbar mode, QR sharing and saving, and search
 * controls.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewQrTab : BaseMvpView {
    fun updateSelectCount(value: Int)
    fun setDefaultToolbar()
    fun setProgressToolbar()
    fun shareQr()
    fun saveQr()
    fun initSearch()
    fun ivSearchViewClicked()
    fun closeSearch()
}
