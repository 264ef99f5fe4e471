/*
 * Room entity for event settings: a show_attendees value and an event filter with its name, all
 * stored as strings filled from JSON. getConfigEvent fetches the first stored row whose type is
 * TYPE_CONFIG_EVENT, and isShowAttendees builds its answer on that lookup.
 */
package me.fenveto.core_selsatra.kotlin.config.data_config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExIs
import com.selsatra.gen_models.findByType
import com.selsatra.gen_models.isShowAttendees
import com.google.gson.annotations.SerializedName

@Entity
@Db(version = 167)
class ModelConfigEvent(
    @GenArg
    var type: String = TYPE_CONFIG_EVENT,

    @GenExIs
    @SerializedName("show_attendees")
    var showAttendees: String = "",

    @SerializedName("event_filter")
    var eventFilter: String = "",

    @SerializedName("event_filter_name")
    var eventFilterName: String = ""
) {

    @PrimaryKey
    var uid = ""

    companion object {
        const val TYPE_CONFIG_EVENT = "TYPE_CONFIG_EVENT"

        fun getConfigEvent(): ModelConfigEvent? = findByType(TYPE_CONFIG_EVENT).firstOrNull()

        /**
         * Calls the isShowAttendees extension imported from gen_models on that row; when no event
         * config is stored the lookup yields null and the result falls back to false.
         */
        fun isShowAttendees(): Boolean = getConfigEvent()?.isShowAttendees() ?: false
    }
}
