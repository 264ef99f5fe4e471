package me.fenveto.core_selsatra.kotlin.common.data_common

import com.google.gson.annotations.SerializedName

/**
 * A banner among a list's rows: the picture [content], a [type] ("2" title and description, "3"
 * description only, else the picture alone) and the link [clickUrl] opened on a tap.
 */
class ModelBanner(
    @SerializedName("content")
    var content: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("click_url")
    var clickUrl: String = ""
)
