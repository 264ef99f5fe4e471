/*
 * Saves ModelConfigLogin rows in Room by type. A lookup by type picks between updating the stored
 * row, whose uid the object takes over, and inserting the object under a fresh UUID. clearTable
 * empties the table.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigLogin

//-----------------------------------------------------------------------
//    ModelConfigLogin
//-----------------------------------------------------------------------
fun ModelConfigLogin.Companion.findByType(type: String): List<ModelConfigLogin> = SelsatraModelsRoom.getDaoModelConfigLogin().findByType(type)

fun ModelConfigLogin.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelConfigLogin>.createOrUpdate() {
    this.forEach {
        // Entries with the same type are updated in place, keeping their stored uid
        val listItems = ModelConfigLogin.findByType(it.type)
        // The incoming object's uid is overwritten with the stored one, so the update targets the
        // existing row rather than adding one.
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelConfigLogin().update(it)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelConfigLogin().insert(it)
        }
    }
}

private val uid: String
    get() = UUID.randomUUID().toString()

/**
 * This is the only delete offered here, and it removes every ModelConfigLogin row rather than one
 * type.
 */
fun ModelConfigLogin.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelConfigLogin().clearTable()
}

//-----------------------------------------------------------------------
//    END ModelConfigLogin
//-----------------------------------------------------------------------
