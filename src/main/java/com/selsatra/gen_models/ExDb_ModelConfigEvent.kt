/*
 * Saves ModelConfigEvent rows in Room, using type as the match key. Existing rows keep their uid
 * and take the new contents; unmatched objects are inserted under a random UUID. clearTable wipes
 * the table.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigEvent

//-----------------------------------------------------------------------
//    ModelConfigEvent
//-----------------------------------------------------------------------
fun ModelConfigEvent.Companion.findByType(type: String): List<ModelConfigEvent> = SelsatraModelsRoom.getDaoModelConfigEvent().findByType(type)

fun ModelConfigEvent.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelConfigEvent>.createOrUpdate() {
    // Before writing, each object's type is searched. With an input list of [A(type "x"), B(type
    // "x")] and nothing stored, A is inserted and B then updates A's row.
    this.forEach {
        // Entries with the same type are updated in place, keeping their stored uid
        val listItems = ModelConfigEvent.findByType(it.type)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelConfigEvent().update(it)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelConfigEvent().insert(it)
        }
    }
}

/**
 * A fresh UUID on each read: read it twice and you get two different ids.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

fun ModelConfigEvent.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelConfigEvent().clearTable()
}

//-----------------------------------------------------------------------
//    END ModelConfigEvent
//-----------------------------------------------------------------------
