package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A child table of the member (rows keyed by foreignUid); no screen reads its fields.
 */
@Entity
class ModelMemberCustom {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
