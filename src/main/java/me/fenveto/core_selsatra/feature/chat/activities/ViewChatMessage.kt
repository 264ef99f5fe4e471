package me.fenveto.core_selsatra.feature.chat.activities

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ModelChatGroup

interface ViewChatMessage : BaseMvpView {
    fun stateProgressBar(state: Boolean)
    fun setChat(model: ModelChatGroup)
    fun setAdapterItems(items: List<Any>)
    fun addAdapterItems(items: List<Any>)
    /** The file picked to go with the next message (null: none). */
    fun setAttachment(name: String?)
    fun messageSent()
    fun close()
}
