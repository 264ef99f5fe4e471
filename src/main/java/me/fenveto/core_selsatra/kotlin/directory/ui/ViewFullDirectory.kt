/*
 * Screen contract for one directory entry: it toggles a progress bar and shows the loaded
 * ModelDirectory.
 */
package me.fenveto.core_selsatra.kotlin.directory.ui

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.directory.data_directory.ModelDirectory

interface ViewFullDirectory : BaseMvpView {
    fun stateProgressBar(state: Boolean)
    fun onUpdateView(model: ModelDirectory)
}
