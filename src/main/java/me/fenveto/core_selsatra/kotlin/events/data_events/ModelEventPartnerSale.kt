/*
 * Room entity for a partner giveaway, filled from the JSON keys name and image and stored under
 * its uid key.
 */
package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A giveaway of a partner.
 */
@Entity
class ModelEventPartnerSale(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("image")
    var image: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
