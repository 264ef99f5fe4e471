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
        /** The rows of a JSON array [body] of objects, their id under [idKey] and title under [titleKey]. */
        fun parseResponseBody(idKey: String, titleKey: String, body: ResponseBody?): List<ModelCommonSelect> =
            JSONArray(body?.string() ?: "[]").let { array ->
                (0 until array.length()).map { array.getJSONObject(it) }.map { ModelCommonSelect(it.optString(idKey), it.optString(titleKey)) }
            }
    }
}
