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

/** Web and social links (and e-mail), shown together as icons in one row per section; a phone is a contact row. */
fun String?.isLinkType(): Boolean = this in listOf("url", "twitter", "linkedin", "facebook", "instagram", "email")

fun String?.valueNotEmpty(): Boolean = !isNullOrEmpty()

/** A section's title shows once: on its first field that gets a row of its own. */
fun List<ModelMemberPublic>.isSectionVisible(item: ModelMemberPublic): Boolean =
    firstOrNull { it.section == item.section && !it.type.isLinkType() && it.value.valueNotEmpty() } === item
