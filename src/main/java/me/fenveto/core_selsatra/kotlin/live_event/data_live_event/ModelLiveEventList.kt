/*
 * Room entity and Gson model for an event's live data. Scalar fields are stored as columns, while
 * Room ignores the nested action and live lists, which are carried only in memory. The companion
 * mapper reshapes the raw JSON so the nested timezone lands in timezoneUtc.
 */
package me.fenveto.core_selsatra.kotlin.live_event.data_live_event

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import com.selsatra.gen_models.annotations.GenMapper
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

@Entity
@Db(version = 167)
class ModelLiveEventList(
        @GenArg
        @GenExI(name = "getModelId")
        @SerializedName("event_id")
        var id: String = "",
        @SerializedName("event_map")
        var eventMap: String = "",
        @SerializedName("chapter_id")
        var chapterId: String = "",
        @SerializedName("timezone_utc")
        var timezoneUtc: String = "",
        @Ignore
        @SerializedName("eventActions")
        var eventActions: List<ModelEventAction> = listOf(),
        @Ignore
        @SerializedName("live")
        var live: List<ModelLiveEvent> = listOf()
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object {
        // Lifts eventTimezone.timezone_utc to the top level so it maps onto timezoneUtc
        @GenMapper
        fun mapper(jsonObject: JSONObject): JSONObject {
            // This acts only when eventTimezone is a JSON object holding timezone_utc; otherwise
            // the object comes back unchanged. For example,
            // {"eventTimezone":{"timezone_utc":"+03:00"}} gains a top-level
            // "timezone_utc":"+03:00", overwriting any existing one.
            if (jsonObject.has("eventTimezone") && jsonObject.get("eventTimezone") is JSONObject) {
                if (jsonObject.getJSONObject("eventTimezone").has("timezone_utc")) {
                    jsonObject
                            .put("timezone_utc", jsonObject.getJSONObject("eventTimezone")
                                    .getString("timezone_utc"))
                }
            }
            // Returns the same instance, now mutated.
            return jsonObject
        }
    }
}
