/*
 * Holds a reply author's id, picture and shown name as a Room child row. AdapterReplies compares
 * id with the signed-in user's id to decide whether to offer delete.
 */
package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The author of a reply.
 */
@Entity
class ModelRepliesUser(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("logo")
    var logo: String = "",
    @SerializedName("visible_username")
    var visibleUsername: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
