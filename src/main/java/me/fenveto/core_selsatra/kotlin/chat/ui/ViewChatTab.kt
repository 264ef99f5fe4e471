package me.fenveto.core_selsatra.kotlin.chat.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewChatTab : BaseMvpView {
    fun stateProgressBar(state: Boolean)
    /** Asks the name of a group chat of the members [ids]. */
    fun createChatGroup(ids: ArrayList<String>)
    fun openChatDirect(id: String, userId: String, name: String)
    fun openChatGroup(id: String, userIds: ArrayList<String>, name: String)
}
