/*
 * The calls PresenterChatDialog makes on the chat list: the refresh spinner, replacing or
 * appending rows, and patching or removing one row.
 */
package me.fenveto.core_selsatra.feature.chat.fragments

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ModelChatGroup

interface ViewChatDialog : BaseMvpView {
    fun stateRefreshingView(state: Boolean)
    fun setAdapterItems(items: List<Any>)
    fun addAdapterItems(items: List<Any>)
    /** The row of [model] takes its new state. */
    fun updateItem(model: ModelChatGroup)
    fun removeItem(id: String)
}
