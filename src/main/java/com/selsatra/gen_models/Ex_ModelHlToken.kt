/*
 * Serializes ModelHlToken into a JSONObject of hlKey, uid, foreignUid and token, and rebuilds it
 * from JSON with Gson. Equality is decided on text: compare renders both sides with toJsonFull and
 * compares the strings. clone goes through the same JSON round trip, so any field toJson skips is
 * not copied.
 */
package com.selsatra.gen_models

import com.google.gson.Gson
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelHlToken
import org.json.JSONArray
import org.json.JSONObject

fun ModelHlToken.clone(): ModelHlToken = ModelHlToken.createFromJson(toJson())
fun ModelHlToken.Companion.createFromJson(json: JSONObject): ModelHlToken = Gson().fromJson<ModelHlToken>(json.toString(), ModelHlToken::class.java)
fun ModelHlToken.Companion.createFromJson(json: JSONArray): MutableList<ModelHlToken> = mutableListOf<ModelHlToken>().apply { for(i in 0 until json.length()) add(Gson().fromJson<ModelHlToken>(json.getJSONObject(i).toString(), ModelHlToken::class.java)) }

fun ModelHlToken.toJson(): JSONObject = JSONObject().apply {
        put("hlKey", hlKey)
        put("uid", uid)
        put("foreignUid", foreignUid)
        put("token", token)
}
fun List<ModelHlToken>.toJson(): JSONArray = JSONArray().apply { for(entry in this@toJson) put(entry.toJson()) }

/**
 * Because the comparison is on toString output, two models match only when every written field
 * renders to the same text.
 */
fun ModelHlToken.compare(model: ModelHlToken): Boolean = (this.toJsonFull().toString() == model.toJsonFull().toString())
fun List<ModelHlToken>.compare(models: List<ModelHlToken>): Boolean {
    for((i, value) in this@compare.withIndex())
        if(!value.compare(models[i])) return false
    return true
}

/**
 * put replaces a key that is already present, so uid and foreignUid overwrite the values toJson
 * set and the key set stays the same as toJson's.
 */
fun ModelHlToken.toJsonFull(): JSONObject = toJson().apply {
        put("uid", uid)
        put("foreignUid", foreignUid)
}
