package me.fenveto.core_selsatra.kotlin._intents

import android.content.Context
import android.content.Intent
import me.fenveto.core_selsatra.feature.chat.activities.ChatMessageOpenIdActivity

class IntentChat {
    companion object {
        const val CHAT_ID = "CHAT_ID"
        const val CHAT_NAME = "CHAT_NAME"

        /** The chat [chatId] (from a deep link or a push); the screen reads its name and kind from the server. */
        fun view(context: Context, chatId: String): Intent = Intent(context, ChatMessageOpenIdActivity::class.java).putExtra(CHAT_ID, chatId)

        /** The direct chat [chatId] with the member [userId], titled [name] until the server answers. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun stViewDirect(context: Context, chatId: String, name: String, userId: String): Intent = view(context, chatId).putExtra(CHAT_NAME, name)

        /** The group chat [chatId] of the members [userIds], titled [name] until the server answers. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun stViewGroup(context: Context, chatId: String, name: String, userIds: ArrayList<String>): Intent = view(context, chatId).putExtra(CHAT_NAME, name)
    }
}
