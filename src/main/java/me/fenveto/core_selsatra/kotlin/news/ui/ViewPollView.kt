/*
 * Contract for a list screen that its presenter can also send a back-click command to.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewPollView : BaseMvpView, SimpleListView {
    fun onBackClicked()
}
