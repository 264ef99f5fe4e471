/*
 * Persists ModelLiveEvent rows under a parent foreignUid through getDaoModelLiveEvent. Insert
 * assigns the uids and the parent key, findByForeignUid reads the rows back, and delete or
 * clearTable removes them.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelLiveEvent
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEvent

fun ModelLiveEvent.Companion.findByForeignUid(uid: String): List<ModelLiveEvent> {
    return getDaoModelLiveEvent().findByForeignUid(uid)
}

fun ModelLiveEvent.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelLiveEvent>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelLiveEvent().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelLiveEvent.Companion.clearTable() {
    getDaoModelLiveEvent().clearTable()
}

/**
 * Deleting one event removes all rows with its foreignUid, not only the row with this event's uid.
 */
fun ModelLiveEvent.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelLiveEvent>.delete() {
    this.firstOrNull()?.let { getDaoModelLiveEvent().deleteByForeignUid(it.foreignUid) }
}
