package me.fenveto.core_selsatra.kotlin.other.data_other

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A table of the settings' what's-new list; no screen reads its fields.
 */
@Entity
class ModelWhatNewSetting {

    @PrimaryKey
    var uid: String = ""

    companion object
}
