/*
 * Maps ModelHlTokenList to JSON, including its token list as a nested array, and reads it back
 * through Gson. compare and clone both work from this JSON form. The nested list is serialized by
 * its own toJson extension, so equality also covers every contained token.
 */
package com.selsatra.gen_models

import com.google.gson.Gson
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelHlTokenList
import org.json.JSONArray
import org.json.JSONObject

fun ModelHlTokenList.clone(): ModelHlTokenList = ModelHlTokenList.createFromJson(toJson())
fun ModelHlTokenList.Companion.createFromJson(json: JSONObject): ModelHlTokenList = Gson().fromJson<ModelHlTokenList>(json.toString(), ModelHlTokenList::class.java)
fun ModelHlTokenList.Companion.createFromJson(json: JSONArray): MutableList<ModelHlTokenList> = mutableListOf<ModelHlTokenList>().apply { for(i in 0 until json.length()) add(Gson().fromJson<ModelHlTokenList>(json.getJSONObject(i).toString(), ModelHlTokenList::class.java)) }

fun ModelHlTokenList.toJson(): JSONObject = JSONObject().apply {
        put("uid", uid)
        // The nested list is stored under the key tokenHL, not under the property name
        // tokenHLList; createFromJson hands this key to Gson unchanged.
        put("tokenHL", tokenHLList.toJson())
        put("type", type)
}
fun List<ModelHlTokenList>.toJson(): JSONArray = JSONArray().apply { for(entry in this@toJson) put(entry.toJson()) }

fun ModelHlTokenList.compare(model: ModelHlTokenList): Boolean = (this.toJsonFull().toString() == model.toJsonFull().toString())
fun List<ModelHlTokenList>.compare(models: List<ModelHlTokenList>): Boolean {
    for((i, value) in this@compare.withIndex())
        if(!value.compare(models[i])) return false
    return true
}

/**
 * The uid value written here replaces the one already in the object, so the full form adds no keys
 * beyond toJson.
 */
fun ModelHlTokenList.toJsonFull(): JSONObject = toJson().apply {
        put("uid", uid)
}
