/*
 * Converts ModelDiscussionView objects to and from org.json values: toJson writes chosen
 * properties under fixed keys, and createFromJson parses JSON text back with Gson. clone
 * round-trips a model through both, and compare checks equality by matching the text that
 * toJsonFull produces, so only properties written by toJson take part in copying and comparing.
 */
package com.selsatra.gen_models

import com.google.gson.Gson
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussionView
import org.json.JSONArray
import org.json.JSONObject

fun ModelDiscussionView.clone(): ModelDiscussionView {
	// The copy is a new Gson-built object holding only what toJson writes and what Gson can map
	// back onto the class.
	return ModelDiscussionView.createFromJson(this.toJson())
}

fun ModelDiscussionView.Companion.createFromJson(json: JSONObject): ModelDiscussionView {
	return Gson().fromJson(json.toString(), ModelDiscussionView::class.java)
}

fun ModelDiscussionView.Companion.createFromJson(json: JSONArray): List<ModelDiscussionView> {
	val models = mutableListOf<ModelDiscussionView>()
	// An empty array yields an empty list; an element that is not an object makes getJSONObject
	// throw, so no list is returned at all.
	for (i in 0 until json.length()) {
		models.add(Gson().fromJson(json.getJSONObject(i).toString(), ModelDiscussionView::class.java))
	}
	return models
}

fun ModelDiscussionView.toJson(): JSONObject {
	return JSONObject().apply {
		put("uid", this@toJson.uid)
		put("DiscussionKey", this@toJson.discussionKey)
		put("userPictureUrl", this@toJson.userPictureUrl)
		put("markup", this@toJson.markup)
		put("discussionPostKey", this@toJson.discussionPostKey)
		put("CommunityKey", this@toJson.communityKey)
		put("Subject", this@toJson.subject)
		put("userDisplayName", this@toJson.userDisplayName)
		put("CommunityName", this@toJson.communityName)
		put("DiscussionThreadKey", this@toJson.id)
		put("body", this@toJson.body)
		put("datePostedTimestamp", this@toJson.datePostedTimestamp)
	}
}

fun List<ModelDiscussionView>.toJson(): JSONArray {
	return JSONArray().also {
		this.forEach { model ->
			it.put(model.toJson())
		}
	}
}

fun ModelDiscussionView.compare(model: ModelDiscussionView): Boolean {
	return this.toJsonFull().toString() == model.toJsonFull().toString()
}

fun List<ModelDiscussionView>.compare(models: List<ModelDiscussionView>): Boolean {
	if (this.size != models.size)
		return false
	this.forEachIndexed { index, model ->
		if(!model.compare(models[index]))
			return false
	}
	return true
}

fun ModelDiscussionView.toJsonFull(): JSONObject {
	val json = this.toJson()
	json.put("uid", this.uid)
	return json
}
