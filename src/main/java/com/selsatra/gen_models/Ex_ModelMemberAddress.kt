/*
 * Converts ModelMemberAddress to a flat JSONObject whose address fields carry an address_ prefix,
 * and reads that JSON back with Gson. compare and clone use the same JSON form. isPreferred reads
 * the preferred field as text rather than as a boolean.
 */
package com.selsatra.gen_models

import com.google.gson.Gson
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberAddress
import org.json.JSONArray
import org.json.JSONObject

fun ModelMemberAddress.clone(): ModelMemberAddress = ModelMemberAddress.createFromJson(toJson())
fun ModelMemberAddress.Companion.createFromJson(json: JSONObject): ModelMemberAddress = Gson().fromJson<ModelMemberAddress>(json.toString(), ModelMemberAddress::class.java)
fun ModelMemberAddress.Companion.createFromJson(json: JSONArray): MutableList<ModelMemberAddress> = mutableListOf<ModelMemberAddress>().apply { for(i in 0 until json.length()) add(Gson().fromJson<ModelMemberAddress>(json.getJSONObject(i).toString(), ModelMemberAddress::class.java)) }

/**
 * Most fields are written under prefixed keys, for example zip under address_zip and id under
 * address_id, while uid, foreignUid, type, type_name and preferred are not prefixed.
 */
fun ModelMemberAddress.toJson(): JSONObject = JSONObject().apply {
        put("address_zip", zip)
        put("address_country", country)
        put("uid", uid)
        put("address_city", city)
        put("type_name", typeName)
        put("foreignUid", foreignUid)
        put("address_id", id)
        put("address_state", state)
        put("type", type)
        put("address_line2", line2)
        put("preferred", preferred)
        put("address_line1", line1)
}
fun List<ModelMemberAddress>.toJson(): JSONArray = JSONArray().apply { for(entry in this@toJson) put(entry.toJson()) }

fun ModelMemberAddress.compare(model: ModelMemberAddress): Boolean = (this.toJsonFull().toString() == model.toJsonFull().toString())
/**
 * Stops at the first mismatching pair. A mismatch at index 0 returns false without serializing the
 * rest of the list.
 */
fun List<ModelMemberAddress>.compare(models: List<ModelMemberAddress>): Boolean {
    for((i, value) in this@compare.withIndex())
        if(!value.compare(models[i])) return false
    return true
}

/**
 * Only the exact strings true and 1 count. For example, TRUE, yes or 0 all give false, and so does
 * a null preferred.
 */
fun ModelMemberAddress.isPreferred(): Boolean = (preferred == "true" || preferred == "1")
/**
 * uid and foreignUid replace the values toJson already wrote, so this object has the same twelve
 * keys.
 */
fun ModelMemberAddress.toJsonFull(): JSONObject = toJson().apply {
        put("uid", uid)
        put("foreignUid", foreignUid)
}
