package me.fenveto.core_selsatra.kotlin.chat.data_chat

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI

/**
 * A chat (`type` "direct" or "group"): its name and picture (for a direct chat those of the other
 * member), the other members, its last message and how many messages the user has not read.
 */
@Entity
@Db(version = 167)
class ModelChatGroup(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("dialog_name")
    var dialogName: String = "",
    @SerializedName("dialog_photo")
    var dialogPhoto: String = "",
    @Ignore
    @SerializedName("last_message")
    var lastMessage: ModelChatGroupLastMessage = ModelChatGroupLastMessage(),
    @Ignore
    @SerializedName("users")
    var users: List<ModelChatGroupUser> = listOf(),
    @SerializedName("unread_count")
    var unreadCount: Int = 0
) {

    @PrimaryKey
    var uid: String = ""

    companion object
}
