/*
 * Persists event links. Rows are found by id or by eventActionId, saved by matching on id, and
 * removed by uid. Saving takes the uid of any stored row with the same id and updates it, or else
 * assigns a fresh random uid and inserts. Deletion walks a list and deletes each row by its uid,
 * so each object must carry the uid it got when saved or loaded.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventLink

//-----------------------------------------------------------------------
//    ModelEventLink
//-----------------------------------------------------------------------
fun ModelEventLink.Companion.findByEventActionId(eventActionId: String): List<ModelEventLink> = SelsatraModelsRoom.getDaoModelEventLink().findByEventActionId(eventActionId)
fun ModelEventLink.Companion.findById(id: String): List<ModelEventLink> = SelsatraModelsRoom.getDaoModelEventLink().findById(id)

/**
 * Deletes through the uids of the loaded rows, so an eventActionId with no rows deletes nothing.
 */
fun ModelEventLink.Companion.deleteByEventActionId(eventActionId: String) = findByEventActionId(eventActionId).delete()

fun ModelEventLink.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelEventLink>.createOrUpdate() {
    this.forEach {
        // Entries with the same id are updated in place, keeping their stored uid
        val listItems = ModelEventLink.findById(it.id)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelEventLink().update(it)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelEventLink().insert(it)
        }
    }
}

/**
 * Each read yields a new random UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

fun ModelEventLink.delete() = listOf(this).delete()

fun List<ModelEventLink>.delete() {
    this.forEach {
        SelsatraModelsRoom.getDaoModelEventLink().deleteByUid(it.uid)
    }
}
//-----------------------------------------------------------------------
//    END ModelEventLink
//-----------------------------------------------------------------------
