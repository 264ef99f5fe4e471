package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When the member's card was added to the QR hub (seconds).
 */
@Entity
class ModelMemberCard(
    @SerializedName("time")
    var time: String = ""
) : Serializable {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
