package me.fenveto.core_selsatra.kotlin.chat.data_chat

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI

/**
 * A group chat: its name, picture and last message.
 */
@Entity
@Db(version = 167)
class ModelChatGroup(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @SerializedName("dialog_name")
    var dialogName: String = "",
    @SerializedName("dialog_photo")
    var dialogPhoto: String = "",
    @Ignore
    @SerializedName("last_message")
    var lastMessage: ModelChatGroupLastMessage = ModelChatGroupLastMessage()
) {

    @PrimaryKey
    var uid: String = ""

    companion object
}
