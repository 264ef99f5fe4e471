/*
 * Stores ModelConfigColor rows in Room, matched by type. The single-object and list forms of
 * createOrUpdate share one path: look up by type, then either update under the stored uid or
 * insert under a new one.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor

//-----------------------------------------------------------------------
//    ModelConfigColor
//-----------------------------------------------------------------------
fun ModelConfigColor.Companion.findByType(type: String): List<ModelConfigColor> = SelsatraModelsRoom.getDaoModelConfigColor().findByType(type)

/**
 * Wrapping the object in a one-item list keeps one rule for both entry points, and it is this
 * object whose uid gets set.
 */
fun ModelConfigColor.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelConfigColor>.createOrUpdate() {
    this.forEach {
        // Entries with the same type are updated in place, keeping their stored uid
        val listItems = ModelConfigColor.findByType(it.type)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelConfigColor().update(it)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelConfigColor().insert(it)
        }
    }
}

/**
 * This is a getter, not a stored value: every read makes a new random UUID. It is private to this
 * file, so each model file has its own.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

fun ModelConfigColor.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelConfigColor().clearTable()
}

//-----------------------------------------------------------------------
//    END ModelConfigColor
//-----------------------------------------------------------------------
