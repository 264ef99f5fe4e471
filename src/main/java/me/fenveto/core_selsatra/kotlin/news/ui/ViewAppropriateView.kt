/*
 * View contract for a screen that reports success and toggles a progress bar.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewAppropriateView : BaseMvpView {
    fun success()
    fun stateProgressBar(state: Boolean)
}
