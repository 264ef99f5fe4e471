package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A child table of the agenda (the session's questions; rows keyed by foreignUid); no screen reads its fields.
 */
@Entity
class ModelAgendaAnswerQuestion {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
