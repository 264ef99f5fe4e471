package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One field of a profile or directory entry: its title and value, the value's type (e.g. "string",
 * "html", "date", a link type) and the section it is shown in.
 */
@Entity
class ModelMemberPublic(
    @SerializedName("value")
    var value: String? = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("section")
    var section: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("field")
    var field: String = "",
    @SerializedName("amount")
    var amount: String = ""
) : Serializable {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
