package me.fenveto.core_selsatra.kotlin.common.data_common

import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.GenExI

/** A member in a short list (the blocked members): picture and name; [isSelected] is the list's check. */
class ModelMemberShort(
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("image")
    var image: String = ""
) {
    @Transient
    var isSelected: Boolean = false
}
