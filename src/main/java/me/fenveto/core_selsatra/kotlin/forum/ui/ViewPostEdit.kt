/*
 * Declares the calls a presenter makes on the post editing form. ViewPostEdit$$State queues each
 * call and forwards it to attached views.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost

/**
 * The form editing one's own forum post.
 */
interface ViewPostEdit : BaseMvpView {
    fun stateProgressBar(state: Boolean)
    fun successEdit(model: ModelPost)
    fun openFilePicker()
    fun setDataPost(postDetail: ModelPost)
    fun updateCategory()
}
