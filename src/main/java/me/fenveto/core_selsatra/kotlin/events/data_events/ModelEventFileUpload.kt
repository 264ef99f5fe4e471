package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The uploaded file of an event file; time is when it was uploaded (seconds).
 */
@Entity
class ModelEventFileUpload(
    @SerializedName("upload_id")
    var id: String = "",
    @SerializedName("filename")
    var fileName: String = "",
    @SerializedName("file_real_name")
    var fileRealName: String = "",
    @SerializedName("time")
    var time: String = "",
    @SerializedName("url")
    var url: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
