/*
 * Converts ModelHLSso to and from org.json objects and compares instances by their serialized
 * text. toJson writes the four fields and createFromJson reads JSON back through Gson. clone
 * chains the two, so a copy carries only what toJson wrote.
 */
package com.selsatra.gen_models

import com.google.gson.Gson
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelHLSso
import org.json.JSONArray
import org.json.JSONObject

fun ModelHLSso.clone(): ModelHLSso = ModelHLSso.createFromJson(toJson())
fun ModelHLSso.Companion.createFromJson(json: JSONObject): ModelHLSso = Gson().fromJson<ModelHLSso>(json.toString(), ModelHLSso::class.java)
/**
 * Builds a new Gson for each element; getJSONObject throws a JSONException if an element is not an
 * object, and an empty array gives an empty list.
 */
fun ModelHLSso.Companion.createFromJson(json: JSONArray): MutableList<ModelHLSso> = mutableListOf<ModelHLSso>().apply { for(i in 0 until json.length()) add(Gson().fromJson<ModelHLSso>(json.getJSONObject(i).toString(), ModelHLSso::class.java)) }

fun ModelHLSso.toJson(): JSONObject = JSONObject().apply {
        put("uid", uid)
        put("password", password)
        put("id", id)
        put("username", username)
}
fun List<ModelHLSso>.toJson(): JSONArray = JSONArray().apply { for(entry in this@toJson) put(entry.toJson()) }

fun ModelHLSso.compare(model: ModelHLSso): Boolean = (this.toJsonFull().toString() == model.toJsonFull().toString())
/**
 * Pairs entries by index over the receiver only. An empty receiver returns true, extra entries in
 * models are never checked, and a shorter models list throws IndexOutOfBoundsException at
 * models[i].
 */
fun List<ModelHLSso>.compare(models: List<ModelHLSso>): Boolean {
    for((i, value) in this@compare.withIndex())
        if(!value.compare(models[i])) return false
    return true
}

fun ModelHLSso.toJsonFull(): JSONObject = toJson().apply {
        put("uid", uid)
}
