/*
 * Serializes ModelLiveEventList, nesting eventActions and live through their own toJson
 * extensions, and rebuilds it from JSON with Gson. Several keys use snake_case names that differ
 * from the properties, for example id under event_id and timezoneUtc under timezone_utc. compare
 * and clone both go through this JSON form, so they see nested data only as those extensions
 * render it.
 */
package com.selsatra.gen_models

import com.google.gson.Gson
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEventList
import org.json.JSONArray
import org.json.JSONObject

fun ModelLiveEventList.clone(): ModelLiveEventList = ModelLiveEventList.createFromJson(toJson())
fun ModelLiveEventList.Companion.createFromJson(json: JSONObject): ModelLiveEventList = Gson().fromJson<ModelLiveEventList>(json.toString(), ModelLiveEventList::class.java)
fun ModelLiveEventList.Companion.createFromJson(json: JSONArray): MutableList<ModelLiveEventList> = mutableListOf<ModelLiveEventList>().apply { for(i in 0 until json.length()) add(Gson().fromJson<ModelLiveEventList>(json.getJSONObject(i).toString(), ModelLiveEventList::class.java)) }

fun ModelLiveEventList.toJson(): JSONObject = JSONObject().apply {
        put("eventActions", eventActions.toJson())
        // eventMap is passed to put as it is; only the nested lists and live are converted here
        // first.
        put("event_map", eventMap)
        put("uid", uid)
        put("timezone_utc", timezoneUtc)
        put("chapter_id", chapterId)
        put("foreignUid", foreignUid)
        // The id property is written under event_id, and this is the key createFromJson passes to
        // Gson.
        put("event_id", id)
        put("live", live.toJson())
}
fun List<ModelLiveEventList>.toJson(): JSONArray = JSONArray().apply { for(entry in this@toJson) put(entry.toJson()) }

/**
 * The string comparison includes the nested eventActions and live output, so a difference in any
 * nested entry makes the result false.
 */
fun ModelLiveEventList.compare(model: ModelLiveEventList): Boolean = (this.toJsonFull().toString() == model.toJsonFull().toString())
fun List<ModelLiveEventList>.compare(models: List<ModelLiveEventList>): Boolean {
    for((i, value) in this@compare.withIndex())
        if(!value.compare(models[i])) return false
    return true
}

fun ModelLiveEventList.toJsonFull(): JSONObject = toJson().apply {
        put("uid", uid)
}
