/*
 * Room entity and Gson model for one event action, filled from snake_case JSON keys, with every
 * field defaulting to an empty string.
 */
package me.fenveto.core_selsatra.kotlin.live_event.data_live_event

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import com.google.gson.annotations.SerializedName

/**
 * sortPosition is a string, so comparing it as text puts "10" before "9".
 */
@Entity
class ModelEventAction(
        @GenArg
        @GenExI(name = "getModelId")
        @SerializedName("action_id")
        var id: String = "",
        @SerializedName("event_id")
        var eventId: String = "",
        @SerializedName("action_type")
        var actionType: String = "",
        @SerializedName("action_name")
        var actionName: String = "",
        @SerializedName("button_color")
        var buttonColor: String = "",
        @SerializedName("action_value")
        var actionValue: String = "",
        @SerializedName("sort_position")
        var sortPosition: String = "",
        @SerializedName("action_status")
        var actionStatus: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    /**
     * The empty companion lets extension functions be called on the class name.
     */
    companion object
}
