package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventUser
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventUserAddress

//-----------------------------------------------------------------------
//    ModelEventUser
//-----------------------------------------------------------------------
// Child rows are stored separately and attached by the row's uid.
private fun List<ModelEventUser>.withChildren() = onEach {
    it.address = ModelEventUserAddress.findByForeignUid(it.uid).firstOrNull() ?: it.address
}

fun ModelEventUser.Companion.findByEventId(eventId: String): List<ModelEventUser> = SelsatraModelsRoom.getDaoModelEventUser().findByEventId(eventId).withChildren()
fun ModelEventUser.Companion.findByIdByEventId(id: String, eventId: String): List<ModelEventUser> = SelsatraModelsRoom.getDaoModelEventUser().findByIdByEventId(id, eventId).withChildren()

/**
 * Loads the children first, so delete also removes them.
 */
fun ModelEventUser.Companion.deleteByEventId(eventId: String) = findByEventId(eventId).delete()

fun ModelEventUser.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelEventUser>.createOrUpdate() {
    this.forEach {
        // Entries with the same id and eventId are updated in place, keeping their stored uid
        val listItems = ModelEventUser.findByIdByEventId(it.id, it.eventId)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelEventUser().update(it)
            // Old children go first, so repeated saves replace rather than duplicate them.
            ModelEventUserAddress.findByForeignUid(it.uid).delete()
            it.address.insert(it.uid)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid links its children.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelEventUser().insert(it)
            it.address.insert(it.uid)
        }
    }
}

/**
 * Each read yields a new random UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

fun ModelEventUser.delete() = listOf(this).delete()

fun List<ModelEventUser>.delete() {
    this.forEach {
        SelsatraModelsRoom.getDaoModelEventUser().deleteByUid(it.uid)
        it.address.delete()
    }
}
//-----------------------------------------------------------------------
//    END ModelEventUser
//-----------------------------------------------------------------------
