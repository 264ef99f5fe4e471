/*
 * Declares the calls a presenter makes on the new-post form. ViewPostAdd$$State queues each call
 * and forwards it to attached views.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost

/**
 * The new forum post form.
 */
interface ViewPostAdd : BaseMvpView {
    fun stateProgressBar(state: Boolean)
    fun successAdd(model: ModelPost)
    fun openFilePicker()
    fun updateCategory()
}
