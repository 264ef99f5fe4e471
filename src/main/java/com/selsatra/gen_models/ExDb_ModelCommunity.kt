/*
 * Saves ModelCommunity entries keyed by id. Stored rows that findById matches are overwritten
 * under their own stored uid. When nothing matches, the entry is inserted under a fresh random
 * UUID.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelCommunity

fun ModelCommunity.Companion.findById(id: String): List<ModelCommunity> = SelsatraModelsRoom.getDaoModelCommunity().findById(id)

fun ModelCommunity.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelCommunity>.createOrUpdate() {
    this.forEach {
        val listItems = ModelCommunity.findById(it.id)
        // update is called once per match with that match's uid, so with two matches it.uid ends
        // as the second one's uid.
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelCommunity().update(it)
        }
        if (listItems.isEmpty()) {
            it.uid = uid
            SelsatraModelsRoom.getDaoModelCommunity().insert(it)
        }
    }
}

/**
 * Each read yields a new random UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()
