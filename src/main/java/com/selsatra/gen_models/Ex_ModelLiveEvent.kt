/*
 * Converts ModelLiveEvent to JSON with eight fields and rebuilds it from JSON through Gson. The
 * list overloads apply the same steps entry by entry. Comparison relies on the text of toJsonFull,
 * and clone relies on toJson followed by createFromJson.
 */
package com.selsatra.gen_models

import com.google.gson.Gson
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEvent
import org.json.JSONArray
import org.json.JSONObject

/**
 * The copy is a fresh object parsed from text, so it shares no references with the receiver; any
 * field that toJson does not write is not carried over.
 */
fun ModelLiveEvent.clone(): ModelLiveEvent = ModelLiveEvent.createFromJson(toJson())
fun ModelLiveEvent.Companion.createFromJson(json: JSONObject): ModelLiveEvent = Gson().fromJson<ModelLiveEvent>(json.toString(), ModelLiveEvent::class.java)
fun ModelLiveEvent.Companion.createFromJson(json: JSONArray): MutableList<ModelLiveEvent> = mutableListOf<ModelLiveEvent>().apply { for(i in 0 until json.length()) add(Gson().fromJson<ModelLiveEvent>(json.getJSONObject(i).toString(), ModelLiveEvent::class.java)) }

fun ModelLiveEvent.toJson(): JSONObject = JSONObject().apply {
        put("uid", uid)
        put("ico", ico)
        put("color", color)
        put("action", action)
        put("foreignUid", foreignUid)
        put("position", position)
        put("title", title)
        put("url", url)
}
fun List<ModelLiveEvent>.toJson(): JSONArray = JSONArray().apply { for(entry in this@toJson) put(entry.toJson()) }

/**
 * For example, two events that differ only in title produce different strings and return false.
 */
fun ModelLiveEvent.compare(model: ModelLiveEvent): Boolean = (this.toJsonFull().toString() == model.toJsonFull().toString())
fun List<ModelLiveEvent>.compare(models: List<ModelLiveEvent>): Boolean {
    for((i, value) in this@compare.withIndex())
        if(!value.compare(models[i])) return false
    return true
}

fun ModelLiveEvent.toJsonFull(): JSONObject = toJson().apply {
        put("uid", uid)
        put("foreignUid", foreignUid)
}
