/*
 * Room entity filled by Gson from the link_* fields of the events API; every field is a String
 * that defaults to empty.
 */
package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI

/**
 * A link of an event action.
 */
@Entity
@Db(version = 167)
class ModelEventLink(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("link_id")
    var id: String = "",
    @SerializedName("link_status")
    var linkStatus: String = "",
    @SerializedName("link_title")
    var linkTitle: String = "",
    @SerializedName("link_description")
    var linkDescription: String = "",
    @SerializedName("link_url")
    var linkUrl: String = "",
    @GenArg
    @SerializedName("event_action_id")
    var eventActionId: String = ""
) {

    /**
     * Room's key; the server's link_id is kept in id as an ordinary column.
     */
    @PrimaryKey
    var uid: String = ""

    /**
     * Empty; gives extension functions a ModelEventLink.Companion receiver.
     */
    companion object
}
