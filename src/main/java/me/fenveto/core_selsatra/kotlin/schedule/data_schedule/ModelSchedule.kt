package me.fenveto.core_selsatra.kotlin.schedule.data_schedule

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import com.selsatra.gen_models.annotations.GenMapper
import org.json.JSONObject

/**
 * An event of the user's schedule: start and end are Unix seconds, scheduledAgenda the sessions
 * the user added, the address fields where it takes place.
 */
@Entity
@Db(version = 167)
class ModelSchedule(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("start")
    var start: String = "",
    @SerializedName("end")
    var end: String = "",
    @SerializedName("timezone_utc")
    var timezoneUtc: String = "",
    @SerializedName("address_line1")
    var addressLine1: String = "",
    @SerializedName("address_line2")
    var addressLine2: String = "",
    @SerializedName("address_city")
    var addressCity: String = "",
    @SerializedName("address_state")
    var addressState: String = "",
    @SerializedName("address_zip")
    var addressZip: String = "",
    @SerializedName("address_country")
    var addressCountry: String = "",
    @Ignore
    @SerializedName("scheduled_agenda")
    var scheduledAgenda: List<ModelScheduleAgenda> = listOf()
) {

    @PrimaryKey
    var uid: String = ""

    companion object {
        // The event's time zone and address come as objects: timezone_utc and the address fields are
        // lifted to the top level (address_line1, address_city, ...) so they map onto the model.
        @GenMapper
        fun mapper(jsonObject: JSONObject): JSONObject {
            jsonObject.optJSONObject("eventTimezone")?.optString("timezone_utc", null)?.let { jsonObject.put("timezone_utc", it) }
            jsonObject.optJSONObject("address")?.let { address ->
                address.keys().forEach { key -> jsonObject.put(if (key.startsWith("address_")) key else "address_$key", address.get(key)) }
            }
            return jsonObject
        }
    }
}
