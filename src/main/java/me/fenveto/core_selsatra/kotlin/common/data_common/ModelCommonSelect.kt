package me.fenveto.core_selsatra.kotlin.common.data_common

import com.selsatra.gen_models.annotations.GenExI
import okhttp3.ResponseBody
import org.json.JSONArray

/** A picker row that is only a title: a chapter, a category, a track, a value. */
class ModelCommonSelect(
    @GenExI(name = "getModelId")
    val id: String,
    val modelTitle: String
) {
    companion object {
        /** The rows of a JSON array [body], each with its id under [idKey] and its title under [titleKey]. */
        fun parseResponseBody(idKey: String, titleKey: String, body: ResponseBody?): List<ModelCommonSelect> {
            val rows = JSONArray(body?.string() ?: "[]")
            return (0 until rows.length()).map { rows.getJSONObject(it) }.map { ModelCommonSelect(it.optString(idKey), it.optString(titleKey)) }
        }
    }
}
