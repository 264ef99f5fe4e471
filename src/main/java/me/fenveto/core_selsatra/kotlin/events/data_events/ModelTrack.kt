package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A track an agenda session belongs to, with its colour.
 */
@Entity
class ModelTrack(
    @SerializedName("track_name")
    var trackName: String = "",
    @SerializedName("track_color")
    var trackColor: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
