/*
 * Holds a member's postal address as a Room entity, read from JSON keys with the address_ prefix.
 * It is stored in a table of its own, tied to its owning row through foreignUid.
 */
package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.GenExIs
import java.io.Serializable

/**
 * A postal address of a member.
 */
@Entity
class ModelMemberAddress(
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
    var country: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("type_name")
    var typeName: String = "",
    @GenExIs
    @SerializedName("preferred")
    var preferred: String = ""
) : Serializable {

    /**
     * The uid of the row this address belongs to; it stays empty until the caller sets it.
     */
    var foreignUid: String = ""
    /**
     * This is the primary key, so two rows left at the empty default would share one key.
     */
    @PrimaryKey
    var uid: String = ""

    companion object
}
