/*
 * Converts ModelEventLink to and from JSON under mostly link_-prefixed keys, with clone and
 * compare built on that JSON form and toJsonFull serving as the comparison form.
 */
package com.selsatra.gen_models

import com.google.gson.Gson
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventLink
import org.json.JSONArray
import org.json.JSONObject

fun ModelEventLink.clone(): ModelEventLink {
	return ModelEventLink.createFromJson(this.toJson())
}

fun ModelEventLink.Companion.createFromJson(json: JSONObject): ModelEventLink {
	return Gson().fromJson(json.toString(), ModelEventLink::class.java)
}

fun ModelEventLink.Companion.createFromJson(json: JSONArray): List<ModelEventLink> {
	val models = mutableListOf<ModelEventLink>()
	for (i in 0 until json.length()) {
		models.add(Gson().fromJson(json.getJSONObject(i).toString(), ModelEventLink::class.java))
	}
	return models
}

fun ModelEventLink.toJson(): JSONObject {
	return JSONObject().apply {
		put("link_status", this@toJson.linkStatus)
		put("link_title", this@toJson.linkTitle)
		put("uid", this@toJson.uid)
		put("link_description", this@toJson.linkDescription)
		put("link_url", this@toJson.linkUrl)
		put("event_action_id", this@toJson.eventActionId)
		// The id property is stored under link_id, so the JSON key and the property name differ
		// here.
		put("link_id", this@toJson.id)
	}
}

fun List<ModelEventLink>.toJson(): JSONArray {
	return JSONArray().also {
		this.forEach { model ->
			it.put(model.toJson())
		}
	}
}

fun ModelEventLink.compare(model: ModelEventLink): Boolean {
	return this.toJsonFull().toString() == model.toJsonFull().toString()
}

fun List<ModelEventLink>.compare(models: List<ModelEventLink>): Boolean {
	// Lists of different length are unequal without comparing any element; otherwise elements are
	// paired by position, so the same models in another order are unequal.
	if (this.size != models.size)
		return false
	this.forEachIndexed { index, model ->
		if(!model.compare(models[index]))
			return false
	}
	return true
}

fun ModelEventLink.toJsonFull(): JSONObject {
	val json = this.toJson()
	json.put("uid", this.uid)
	return json
}
