package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import com.selsatra.gen_models.annotations.GenMapper
import com.selsatra.gen_models.findByEventId
import org.json.JSONObject

/**
 * An attendee of an event.
 */
@Entity
@Db(version = 167)
class ModelEventUser(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @GenArg
    @SerializedName("event_id")
    var eventId: String = "",
    @SerializedName("logo")
    var logo: String = "",
    @SerializedName("visible_username")
    var visibleUsername: String = "",
    @SerializedName("second_profile_row")
    var secondProfileRow: String = "",
    @Ignore
    @SerializedName("address")
    var address: ModelEventUserAddress = ModelEventUserAddress()
) {

    @PrimaryKey
    var uid: String = ""

    companion object {
        /**
         * The stored attendees of the event, for Java callers.
         */
        fun findByEventIdSt(eventId: String): List<ModelEventUser> = findByEventId(eventId)

        // An attendee comes with its address as an object or, when it has none, as an empty array;
        // the array is dropped so the address stays empty.
        @GenMapper
        fun mapper(jsonObject: JSONObject): JSONObject {
            if (jsonObject.optJSONObject("address") == null) jsonObject.remove("address")
            return jsonObject
        }
    }
}
