/*
 * Room row and JSON shape for one session held in ModelSchedule.scheduledAgenda; Room keys it by
 * uid rather than by the server id.
 */
package me.fenveto.core_selsatra.kotlin.schedule.data_schedule

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.GenExIs

/**
 * A session of a scheduled event; from and to are Unix seconds.
 */
@Entity
class ModelScheduleAgenda(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("from")
    var from: String = "",
    @SerializedName("to")
    var to: String = "",
    @SerializedName("timezone_utc")
    var timezoneUtc: String = "",
    @SerializedName("location")
    var location: String = "",
    @GenExIs
    @SerializedName("extended")
    var extended: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    /**
     * An empty companion gives ModelScheduleAgenda.Companion as a receiver for extension
     * functions, in the way clearTable is called on ModelSchedule.
     */
    companion object
}
