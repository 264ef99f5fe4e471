package me.fenveto.core_selsatra.kotlin.config.data_config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One directory chip of the user config: the chip's id and its title.
 */
@Entity
class ModelCustomFilter(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("title")
    var title: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
