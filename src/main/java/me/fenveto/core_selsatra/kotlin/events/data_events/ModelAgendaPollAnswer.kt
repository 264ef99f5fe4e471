package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * An answer of a poll: its vote count and whether the user picked it ("1").
 */
@Entity
class ModelAgendaPollAnswer(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("answer")
    var answer: String = "",
    @SerializedName("count")
    var count: String = "",
    @SerializedName("selected")
    var selected: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
