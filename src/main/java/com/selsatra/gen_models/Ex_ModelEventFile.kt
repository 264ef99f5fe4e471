/*
 * Maps ModelEventFile to and from JSON; toJson nests the upload by calling the
 * ModelEventFileUpload extension, so the nested object takes part in clone and compare as a whole.
 */
package com.selsatra.gen_models

import com.google.gson.Gson
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventFile
import org.json.JSONArray
import org.json.JSONObject

fun ModelEventFile.clone(): ModelEventFile {
	return ModelEventFile.createFromJson(this.toJson())
}

fun ModelEventFile.Companion.createFromJson(json: JSONObject): ModelEventFile {
	return Gson().fromJson(json.toString(), ModelEventFile::class.java)
}

fun ModelEventFile.Companion.createFromJson(json: JSONArray): List<ModelEventFile> {
	val models = mutableListOf<ModelEventFile>()
	for (i in 0 until json.length()) {
		models.add(Gson().fromJson(json.getJSONObject(i).toString(), ModelEventFile::class.java))
	}
	return models
}

fun ModelEventFile.toJson(): JSONObject {
	return JSONObject().apply {
		put("file_description", this@toJson.fileDescription)
		put("uid", this@toJson.uid)
		put("upload_id", this@toJson.uploadId)
		put("file_status", this@toJson.fileStatus)
		// The upload is written with its toJson, not toJsonFull, so it appears as a nested object
		// under the upload key, and Gson rebuilds it as its own instance during clone.
		put("upload", this@toJson.upload.toJson())
		put("event_action_id", this@toJson.eventActionId)
		put("file_id", this@toJson.id)
	}
}

fun List<ModelEventFile>.toJson(): JSONArray {
	return JSONArray().also {
		this.forEach { model ->
			it.put(model.toJson())
		}
	}
}

fun ModelEventFile.compare(model: ModelEventFile): Boolean {
	return this.toJsonFull().toString() == model.toJsonFull().toString()
}

fun List<ModelEventFile>.compare(models: List<ModelEventFile>): Boolean {
	if (this.size != models.size)
		return false
	this.forEachIndexed { index, model ->
		if(!model.compare(models[index]))
			return false
	}
	return true
}

fun ModelEventFile.toJsonFull(): JSONObject {
	// put replaces the uid entry that toJson already set rather than adding a second key.
	val json = this.toJson()
	json.put("uid", this.uid)
	return json
}
