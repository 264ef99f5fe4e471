/*
 * Converts ModelEventFileUpload to and from JSON; ModelEventFile.toJson embeds this toJson output
 * under its upload key, so changing these keys changes both the standalone and the nested form.
 */
package com.selsatra.gen_models

import com.google.gson.Gson
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventFileUpload
import org.json.JSONArray
import org.json.JSONObject

fun ModelEventFileUpload.clone(): ModelEventFileUpload {
	return ModelEventFileUpload.createFromJson(this.toJson())
}

fun ModelEventFileUpload.Companion.createFromJson(json: JSONObject): ModelEventFileUpload {
	return Gson().fromJson(json.toString(), ModelEventFileUpload::class.java)
}

fun ModelEventFileUpload.Companion.createFromJson(json: JSONArray): List<ModelEventFileUpload> {
	val models = mutableListOf<ModelEventFileUpload>()
	// Each element is turned back into a string and parsed on its own, so the list keeps the
	// array's order.
	for (i in 0 until json.length()) {
		models.add(Gson().fromJson(json.getJSONObject(i).toString(), ModelEventFileUpload::class.java))
	}
	return models
}

fun ModelEventFileUpload.toJson(): JSONObject {
	return JSONObject().apply {
		put("uid", this@toJson.uid)
		put("filename", this@toJson.fileName)
		put("file_real_name", this@toJson.fileRealName)
		put("foreignUid", this@toJson.foreignUid)
		put("upload_id", this@toJson.id)
		put("time", this@toJson.time)
		put("url", this@toJson.url)
	}
}

fun List<ModelEventFileUpload>.toJson(): JSONArray {
	return JSONArray().also {
		this.forEach { model ->
			it.put(model.toJson())
		}
	}
}

fun ModelEventFileUpload.compare(model: ModelEventFileUpload): Boolean {
	// Comparison is by serialized text, so two models that differ only in a property toJson does
	// not write are reported equal.
	return this.toJsonFull().toString() == model.toJsonFull().toString()
}

fun List<ModelEventFileUpload>.compare(models: List<ModelEventFileUpload>): Boolean {
	if (this.size != models.size)
		return false
	this.forEachIndexed { index, model ->
		if(!model.compare(models[index]))
			return false
	}
	return true
}

fun ModelEventFileUpload.toJsonFull(): JSONObject {
	// Both uid and foreignUid are already written by toJson; these puts replace those entries with
	// the same values, leaving the same key set.
	val json = this.toJson()
	json.put("uid", this.uid)
	json.put("foreignUid", this.foreignUid)
	return json
}
