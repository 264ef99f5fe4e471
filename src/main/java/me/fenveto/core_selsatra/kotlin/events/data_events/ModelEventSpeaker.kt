/*
 * Room entity for one speaker row of an event, filled from the JSON keys id, name, title, logo and
 * event_id and stored under uid, not under the server id.
 */
package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI

/**
 * A speaker of an event (list row).
 */
@Entity
@Db(version = 167)
class ModelEventSpeaker(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("logo")
    var logo: String = "",
    @GenArg
    @SerializedName("event_id")
    var eventId: String = ""
) {

    /**
     * Every new instance starts with the same empty uid, so each row needs its own uid before Room
     * can store it under this key.
     */
    @PrimaryKey
    var uid: String = ""

    companion object
}
