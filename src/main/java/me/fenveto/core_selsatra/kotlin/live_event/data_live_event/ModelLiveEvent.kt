/*
 * Room entity and Gson model for one item of an event's live list, with all fields strings
 * defaulting to empty.
 */
package me.fenveto.core_selsatra.kotlin.live_event.data_live_event

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
class ModelLiveEvent(
        @SerializedName("action")
        var action: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("ico")
        var ico: String = "",
        @SerializedName("color")
        var color: String = "",
        @SerializedName("url")
        var url: String = "",
        @SerializedName("position")
        var position: String = ""
) {

    /**
     * Room keys rows by uid, not by any serialized field, and this class never assigns uid or
     * foreignUid.
     */
    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
