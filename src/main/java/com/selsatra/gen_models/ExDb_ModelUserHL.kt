/*
 * Keeps ModelUserHL rows in the Room DAO keyed by id: createOrUpdate copies a stored row's uid
 * onto the incoming item and updates, or inserts under a fresh random uid.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelUserHL

//-----------------------------------------------------------------------
//    ModelUserHL
//-----------------------------------------------------------------------
fun ModelUserHL.Companion.findAll(): List<ModelUserHL> = SelsatraModelsRoom.getDaoModelUserHL().findAll()

fun ModelUserHL.Companion.findById(id: String): List<ModelUserHL> = SelsatraModelsRoom.getDaoModelUserHL().findById(id)

/**
 * A single item goes through the same list path.
 */
fun ModelUserHL.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelUserHL>.createOrUpdate() {
    this.forEach {
        // With several stored rows sharing the id, update runs once per match, leaving the item
        // with the last match's uid.
        val listItems = ModelUserHL.findById(it.id)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelUserHL().update(it)
        }
        if (listItems.isEmpty()) {
            it.uid = uid
            SelsatraModelsRoom.getDaoModelUserHL().insert(it)
        }
    }
}

/**
 * Each read yields a new random UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

fun ModelUserHL.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelUserHL().clearTable()
}
//-----------------------------------------------------------------------
//    END ModelUserHL
//-----------------------------------------------------------------------
