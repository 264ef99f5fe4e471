/*
 * Writes ModelConfigCore rows to Room, one row per type. A save first searches by type, and that
 * search decides between updating and inserting. clearTable drops every row of the table through
 * the DAO.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigCore

//-----------------------------------------------------------------------
//    ModelConfigCore
//-----------------------------------------------------------------------
fun ModelConfigCore.Companion.findByType(type: String): List<ModelConfigCore> = SelsatraModelsRoom.getDaoModelConfigCore().findByType(type)

fun ModelConfigCore.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelConfigCore>.createOrUpdate() {
    this.forEach {
        // Entries with the same type are updated in place, keeping their stored uid
        val listItems = ModelConfigCore.findByType(it.type)
        // An empty search result skips this loop, and the isEmpty check below then inserts. A
        // non-empty result never inserts, so a type already stored gets no second row from here.
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelConfigCore().update(it)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelConfigCore().insert(it)
        }
    }
}

private val uid: String
    get() = UUID.randomUUID().toString()

/**
 * This clears only the ModelConfigCore table; no child tables are involved for this model.
 */
fun ModelConfigCore.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelConfigCore().clearTable()
}

//-----------------------------------------------------------------------
//    END ModelConfigCore
//-----------------------------------------------------------------------
