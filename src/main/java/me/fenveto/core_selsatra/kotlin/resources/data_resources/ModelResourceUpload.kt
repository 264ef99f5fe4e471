package me.fenveto.core_selsatra.kotlin.resources.data_resources

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The file of a resource; time is when it was uploaded (seconds).
 */
@Entity
class ModelResourceUpload(
    @SerializedName("real_name")
    var realName: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("time")
    var time: String = "",
    @SerializedName("filename")
    var fileName: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
