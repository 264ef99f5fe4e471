/*
 * Room entity that Gson fills from a partner returned by getEventPartnerView or getListPartner.
 * Its columns are Strings that default to empty. uploads and sales are @Ignore, so Gson fills them
 * from the JSON but Room does not store them. uploads reuses the forum's ModelPostUpload and,
 * unlike sales, is mutable.
 */
package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUpload

/**
 * A partner (exhibitor) of an event: its profile, contact, files, giveaways (sales) and map.
 */
@Entity
@Db(version = 167)
class ModelEventPartner(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("logo")
    var logo: String = "",
    @SerializedName("image")
    var image: String = "",
    @SerializedName("brief_description")
    var briefDescription: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("location")
    var location: String = "",
    @SerializedName("site_url")
    var siteUrl: String = "",
    @SerializedName("contact_name")
    var contactName: String = "",
    @SerializedName("contact_title")
    var contactTitle: String = "",
    @SerializedName("contact_phone")
    var contactPhone: String = "",
    @SerializedName("contact_email")
    var contactEmail: String = "",
    @SerializedName("contact_city")
    var contactCity: String = "",
    @SerializedName("contact_state")
    var contactState: String = "",
    @SerializedName("map")
    var map: String = "",
    @Ignore
    @SerializedName("uploads")
    var uploads: MutableList<ModelPostUpload> = mutableListOf(),
    @Ignore
    @SerializedName("sales")
    var sales: List<ModelEventPartnerSale> = listOf()
) {

    /**
     * Room's key; the server id is a separate column kept in id.
     */
    @PrimaryKey
    var uid: String = ""

    /**
     * Empty; gives extension functions a ModelEventPartner.Companion receiver.
     */
    companion object
}
