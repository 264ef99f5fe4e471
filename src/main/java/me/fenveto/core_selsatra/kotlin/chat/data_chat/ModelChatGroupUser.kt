package me.fenveto.core_selsatra.kotlin.chat.data_chat

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A member of a chat (child table of ModelChatGroup).
 */
@Entity
class ModelChatGroupUser(
    @SerializedName("id")
    var id: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
