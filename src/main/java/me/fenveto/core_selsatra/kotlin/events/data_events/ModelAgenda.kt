package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import com.selsatra.gen_models.annotations.GenExIs
import com.selsatra.gen_models.annotations.GenMapper
import org.json.JSONObject

/**
 * An agenda session of an event. from and to are Unix seconds; scheduled is "1" when it is in
 * the user's schedule.
 */
@Entity
@Db(version = 167)
class ModelAgenda(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @SerializedName("event_id")
    var eventId: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("session_description")
    var sessionDescription: String = "",
    @SerializedName("from")
    var from: String = "",
    @SerializedName("to")
    var to: String = "",
    @SerializedName("timezone_utc")
    var timezoneUtc: String = "",
    @SerializedName("location")
    var location: String = "",
    @SerializedName("track_name")
    var trackName: String = "",
    @SerializedName("scheduled")
    var scheduled: String = "",
    @SerializedName("sponsored_by")
    var sponsoredBy: String = "",
    @GenExIs
    @SerializedName("extended")
    var extended: String = "",
    @Ignore
    @SerializedName("tracks")
    var tracks: List<ModelTrack> = listOf(),
    @Ignore
    @SerializedName("uploads")
    var uploads: List<ModelAgendaUpload> = listOf()
) {

    @PrimaryKey
    var uid: String = ""

    companion object {
        // The agenda's time zone comes as an object; its timezone_utc is lifted to the top level so it
        // maps onto timezoneUtc.
        @GenMapper
        fun mapper(jsonObject: JSONObject): JSONObject {
            jsonObject.optJSONObject("agendaTimezone")?.optString("timezone_utc", null)?.let { jsonObject.put("timezone_utc", it) }
            return jsonObject
        }
    }
}
