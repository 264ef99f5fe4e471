/*
 * Applies the same JSON mapping to ModelEventAction: toJson writes its properties mostly under
 * snake_case keys, createFromJson reads them back with Gson, clone round-trips through the two,
 * and compare matches toJsonFull text.
 */
package com.selsatra.gen_models

import com.google.gson.Gson
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelEventAction
import org.json.JSONArray
import org.json.JSONObject

fun ModelEventAction.clone(): ModelEventAction {
	return ModelEventAction.createFromJson(this.toJson())
}

fun ModelEventAction.Companion.createFromJson(json: JSONObject): ModelEventAction {
	return Gson().fromJson(json.toString(), ModelEventAction::class.java)
}

fun ModelEventAction.Companion.createFromJson(json: JSONArray): List<ModelEventAction> {
	val models = mutableListOf<ModelEventAction>()
	for (i in 0 until json.length()) {
		models.add(Gson().fromJson(json.getJSONObject(i).toString(), ModelEventAction::class.java))
	}
	return models
}

fun ModelEventAction.toJson(): JSONObject {
	// With org.json, putting a null value removes the key, so a null property is left out of the
	// object rather than written as null.
	return JSONObject().apply {
		put("event_id", this@toJson.eventId)
		put("action_type", this@toJson.actionType)
		put("uid", this@toJson.uid)
		put("action_status", this@toJson.actionStatus)
		put("button_color", this@toJson.buttonColor)
		put("action_value", this@toJson.actionValue)
		put("foreignUid", this@toJson.foreignUid)
		put("action_id", this@toJson.id)
		put("sort_position", this@toJson.sortPosition)
		put("action_name", this@toJson.actionName)
	}
}

fun List<ModelEventAction>.toJson(): JSONArray {
	return JSONArray().also {
		this.forEach { model ->
			it.put(model.toJson())
		}
	}
}

fun ModelEventAction.compare(model: ModelEventAction): Boolean {
	return this.toJsonFull().toString() == model.toJsonFull().toString()
}

fun List<ModelEventAction>.compare(models: List<ModelEventAction>): Boolean {
	// Sizes are checked first so that models[index] stays in range; two empty lists compare equal.
	if (this.size != models.size)
		return false
	// forEachIndexed is inline, so the return false leaves compare itself at the first unequal
	// pair; a difference at index 0 skips all later elements.
	this.forEachIndexed { index, model ->
		if(!model.compare(models[index]))
			return false
	}
	return true
}

fun ModelEventAction.toJsonFull(): JSONObject {
	val json = this.toJson()
	json.put("uid", this.uid)
	json.put("foreignUid", this.foreignUid)
	return json
}
