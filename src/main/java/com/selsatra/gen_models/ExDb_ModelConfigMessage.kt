/*
 * Persists ModelConfigMessage rows in Room, keyed by type. Saving mutates the given object: its
 * uid becomes the stored row's uid on a match, or a new random UUID when there is none. clearTable
 * empties the table.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigMessage

//-----------------------------------------------------------------------
//    ModelConfigMessage
//-----------------------------------------------------------------------
fun ModelConfigMessage.Companion.findByType(type: String): List<ModelConfigMessage> = SelsatraModelsRoom.getDaoModelConfigMessage().findByType(type)

fun ModelConfigMessage.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelConfigMessage>.createOrUpdate() {
    this.forEach {
        // Entries with the same type are updated in place, keeping their stored uid
        val listItems = ModelConfigMessage.findByType(it.type)
        // With several stored rows of this type, each gets the same contents in turn, and the
        // object keeps the last row's uid.
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelConfigMessage().update(it)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelConfigMessage().insert(it)
        }
    }
}

private val uid: String
    get() = UUID.randomUUID().toString()

/**
 * This goes straight to the DAO; it touches no other table.
 */
fun ModelConfigMessage.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelConfigMessage().clearTable()
}

//-----------------------------------------------------------------------
//    END ModelConfigMessage
//-----------------------------------------------------------------------
