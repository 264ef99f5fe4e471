/*
 * Holds one title and value pair of the membership card as a Room child row, linked to its owner
 * by foreignUid.
 */
package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One field of the digital membership card.
 */
@Entity
class ModelMemberDms(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("value")
    var value: String = ""
) : Serializable {

    var foreignUid: String = ""
    /**
     * The primary key defaults to empty, so each row needs its own uid.
     */
    @PrimaryKey
    var uid: String = ""

    companion object
}
