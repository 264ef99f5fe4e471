package me.fenveto.core_selsatra.kotlin.schedule.data_schedule

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import com.selsatra.gen_models.annotations.GenMapper
import org.json.JSONObject

/**
 * A session shown in the schedule's calendar; from and to are Unix seconds.
 */
@Entity
@Db(version = 167)
class ModelCalendarAgenda(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @SerializedName("event_id")
    var eventId: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("from")
    var from: String = "",
    @SerializedName("to")
    var to: String = "",
    @SerializedName("timezone_utc")
    var timezoneUtc: String = "",
    @SerializedName("location")
    var location: String = ""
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
