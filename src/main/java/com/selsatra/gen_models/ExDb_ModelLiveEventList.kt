/*
 * Extension functions persist ModelLiveEventList through Room, keyed by id. Each parent has two
 * child collections, eventActions and live, stored under the parent's uid. Reads attach both
 * collections to every loaded parent. Writes update the stored match for an id, or insert the
 * entry with a new UUID, and then replace both child sets.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelEventAction
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEvent
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEventList

//-----------------------------------------------------------------------
//    ModelLiveEventList
//-----------------------------------------------------------------------
fun ModelLiveEventList.Companion.findById(id:String): List<ModelLiveEventList> = SelsatraModelsRoom.getDaoModelLiveEventList().findById(id).onEach {

    // Both child collections are looked up by this parent's uid, which ties them to the row.
    it.eventActions = ModelEventAction.findByForeignUid(it.uid)
    it.live = ModelLiveEvent.findByForeignUid(it.uid)
}

/**
 * This uses findById, so eventActions and live are loaded before delete removes them.
 */
fun ModelLiveEventList.Companion.deleteById(id: String) = findById(id).delete()

fun ModelLiveEventList.Companion.findAll(): List<ModelLiveEventList> = SelsatraModelsRoom.getDaoModelLiveEventList().findAll().onEach {
    it.eventActions = ModelEventAction.findByForeignUid(it.uid)
    it.live = ModelLiveEvent.findByForeignUid(it.uid)
}

fun ModelLiveEventList.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelLiveEventList>.createOrUpdate() {
    this.forEach {
        // Entries with the same id are updated in place, keeping their stored uid
        val listItems = ModelLiveEventList.findById(it.id)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelLiveEventList().update(it)
            // Both old child sets are cleared before the incoming ones are inserted, so nothing
            // left over stays linked to the uid.
            ModelEventAction.findByForeignUid(it.uid).delete()
            ModelLiveEvent.findByForeignUid(it.uid).delete()
            it.eventActions.insert(it.uid)
            it.live.insert(it.uid)
                  }
        if (listItems.isEmpty()) {
            // The uid is read once and stored, because each read of the getter gives a different
            // random UUID.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelLiveEventList().insert(it)
            it.eventActions.insert(it.uid)
            it.live.insert(it.uid)
        }
    }
}

/**
 * Every access to this getter returns a new random UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

fun ModelLiveEventList.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelLiveEventList().clearTable()
    // The parent table and both child tables are emptied without matching by uid.
    ModelEventAction.clearTable()
    ModelLiveEvent.clearTable()
}

fun ModelLiveEventList.delete() = listOf(this).delete()

fun List<ModelLiveEventList>.delete() {
    this.forEach {
        // The parent row goes by uid, then the children the entry carries in eventActions and
        // live, which findById and findAll fill from storage.
        SelsatraModelsRoom.getDaoModelLiveEventList().deleteByUid(it.uid)
        it.eventActions.delete()
        it.live.delete()
    }
}
//-----------------------------------------------------------------------
//    END ModelLiveEventList
//-----------------------------------------------------------------------
