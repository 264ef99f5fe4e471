package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A token of the third-party community service; hlKey names the connection it belongs to.
 */
@Entity
class ModelHlToken(
    var hlKey: String = "",
    var token: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
