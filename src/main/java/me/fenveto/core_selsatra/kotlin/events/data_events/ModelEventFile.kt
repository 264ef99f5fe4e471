/*
 * Room entity and Gson model for one file of an event action. Gson also fills the nested upload,
 * but @Ignore keeps Room from storing it.
 */
package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg

/**
 * A file of an event action.
 */
@Entity
@Db(version = 167)
class ModelEventFile(
    @GenArg
    @SerializedName("file_id")
    var id: String = "",
    @SerializedName("file_description")
    var fileDescription: String = "",
    @SerializedName("upload_id")
    var uploadId: String = "",
    @SerializedName("file_status")
    var fileStatus: String = "",
    @Ignore
    @SerializedName("upload")
    var upload: ModelEventFileUpload = ModelEventFileUpload(),
    @SerializedName("event_action_id")
    var eventActionId: String = ""
) {

    /**
     * Room's key, separate from the server's file_id kept in id.
     */
    @PrimaryKey
    var uid: String = ""

    /**
     * Empty; gives extension functions a ModelEventFile.Companion receiver.
     */
    companion object
}
