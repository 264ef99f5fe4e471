package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One editable profile field (registration and "update line" screens). For type "list", keys is
 * a JSON array string of the selected keys, taken from source.
 */
@Entity
class ModelMemberUpdateLine1(
    @SerializedName("field")
    var field: String = "",
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("type")
    var type: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("section")
    var section: String = "",
    @SerializedName("required")
    var required: String = "",
    @SerializedName("source")
    var source: String = "",
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("strict")
    var strict: String = "",
    @SerializedName("keys")
    var keys: String = "",
    @SerializedName("delimiter")
    var delimiter: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
