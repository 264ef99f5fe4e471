/*
 * Room table row for one what's-new item. Gson fills the title and description from the JSON
 * names, and uid is the primary key.
 */
package me.fenveto.core_selsatra.kotlin.other.data_other

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One item of a version's what's-new list.
 */
@Entity
class ModelWhatNewDialogItem(
    @SerializedName("version_item_title")
    var versionItemTitle: String = "",
    @SerializedName("version_item_description")
    var versionItemDescription: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
