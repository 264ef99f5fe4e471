package me.fenveto.core_selsatra.kotlin.other.data_other

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A child table of ModelWhatNewSetting; no screen reads its fields.
 */
@Entity
class ModelWhatNewSettingItem {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
