package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.GenExIs
import java.io.Serializable

/**
 * A chapter (group) of a member; hidden subgroups are left out of the chapter filters.
 */
@Entity
class ModelMemberChapter(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @GenExIs
    @SerializedName("hidden_subgroup")
    var hiddenSubgroup: String = ""
) : Serializable {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
