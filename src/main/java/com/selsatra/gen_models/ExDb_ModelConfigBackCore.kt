/*
 * Keeps ModelConfigBackCore rows in Room by type. createOrUpdate updates any rows that already
 * carry the object's type, and inserts the object under a fresh uid only when none do. clearTable
 * empties the table through its DAO.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigBackCore

//-----------------------------------------------------------------------
//    ModelConfigBackCore
//-----------------------------------------------------------------------
fun ModelConfigBackCore.Companion.findByType(type: String): List<ModelConfigBackCore> = SelsatraModelsRoom.getDaoModelConfigBackCore().findByType(type)

fun ModelConfigBackCore.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelConfigBackCore>.createOrUpdate() {
    // Items are handled one at a time, and each lookup sees the earlier writes. Two objects of the
    // same type in one list therefore insert once and then update that same row.
    this.forEach {
        // Entries with the same type are updated in place, keeping their stored uid
        val listItems = ModelConfigBackCore.findByType(it.type)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelConfigBackCore().update(it)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelConfigBackCore().insert(it)
        }
    }
}

private val uid: String
    get() = UUID.randomUUID().toString()

fun ModelConfigBackCore.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelConfigBackCore().clearTable()
}

//-----------------------------------------------------------------------
//    END ModelConfigBackCore
//-----------------------------------------------------------------------
