package me.fenveto.core_selsatra.kotlin.chat.data_chat

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A child table of the group chat (its members); no screen reads its fields.
 */
@Entity
class ModelChatGroupUser {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
