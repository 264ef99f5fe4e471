/*
 * Saves ModelCacheSecurity rows to the app's Room database, keyed by their type. Each object is
 * looked up by type, then written over the stored match or inserted under a new random uid. The
 * caller's object changes too, because its uid is set before the write.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity

//-----------------------------------------------------------------------
//    ModelCacheSecurity
//-----------------------------------------------------------------------
fun ModelCacheSecurity.Companion.findByType(type: String): List<ModelCacheSecurity> = SelsatraModelsRoom.getDaoModelCacheSecurity().findByType(type)

fun ModelCacheSecurity.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelCacheSecurity>.createOrUpdate() {
    this.forEach {
        // Entries with the same type are updated in place, keeping their stored uid
        val listItems = ModelCacheSecurity.findByType(it.type)
        // The object takes each match's uid in turn, so with two stored rows of one type it is
        // written twice and ends up holding the second row's uid.
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelCacheSecurity().update(it)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelCacheSecurity().insert(it)
        }
    }
}

private val uid: String
    get() = UUID.randomUUID().toString()

fun ModelCacheSecurity.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelCacheSecurity().clearTable()
}

//-----------------------------------------------------------------------
//    END ModelCacheSecurity
//-----------------------------------------------------------------------
