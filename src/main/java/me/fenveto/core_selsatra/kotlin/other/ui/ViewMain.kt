/*
 * Commands this view accepts: a URL with a native flag and title, a progress indicator shown or
 * hidden, and a dialog built from an untyped model.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewMain : BaseMvpView {
    abstract fun setUrlAdditionalParams(url: String, isExternalNative: Boolean, title: String)
    abstract fun showActivityProgress()
    abstract fun hideActivityProgress()
    abstract fun openInfoDialog(model: Any)
}
