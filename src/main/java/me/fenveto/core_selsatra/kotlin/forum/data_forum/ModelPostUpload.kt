package me.fenveto.core_selsatra.kotlin.forum.data_forum

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A file of a forum post (also of partners); time is when it was uploaded (seconds).
 */
@Entity
class ModelPostUpload(
    @SerializedName("upload_id")
    var uploadId: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("file_real_name")
    var fileRealName: String = "",
    @SerializedName("time")
    var time: String = ""
) : Serializable {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
