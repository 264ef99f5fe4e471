/*
 * Room entity for an attendee's address, filled from the address_* JSON keys (address_city into
 * city, address_zip into zip, and so on) and stored under uid.
 */
package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The address of an attendee.
 */
@Entity
class ModelEventUserAddress(
    @SerializedName("address_id")
    var id: String = "",
    @SerializedName("address_line1")
    var line1: String = "",
    @SerializedName("address_line2")
    var line2: String = "",
    @SerializedName("address_city")
    var city: String = "",
    @SerializedName("address_state")
    var state: String = "",
    @SerializedName("address_zip")
    var zip: String = "",
    @SerializedName("address_country")
    var country: String = ""
) {

    var foreignUid: String = ""
    /**
     * Each row must get a distinct uid before it is stored, because every instance starts with the
     * same empty key.
     */
    @PrimaryKey
    var uid: String = ""

    companion object
}
