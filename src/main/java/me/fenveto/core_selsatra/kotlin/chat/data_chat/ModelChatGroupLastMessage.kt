/*
 * A chat's last message stored as a Room row keyed by uid; only text carries a SerializedName.
 */
package me.fenveto.core_selsatra.kotlin.chat.data_chat

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The last message of a group chat.
 */
@Entity
class ModelChatGroupLastMessage(
    @SerializedName("text")
    var text: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
