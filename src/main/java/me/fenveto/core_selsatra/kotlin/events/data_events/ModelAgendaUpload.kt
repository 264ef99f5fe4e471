package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A file of an agenda session; time is when it was uploaded (seconds).
 */
@Entity
class ModelAgendaUpload(
    @SerializedName("real_name")
    var realName: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("time")
    var time: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
