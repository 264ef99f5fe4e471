/*
 * Persists ModelTrack rows under a parent uid through the Room DAO; insert sets each model's uid
 * and foreignUid before writing it, and reads and deletes go by foreignUid.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelTrack
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelTrack

fun ModelTrack.Companion.findByForeignUid(uid: String): List<ModelTrack> {
    return getDaoModelTrack().findByForeignUid(uid)
}

fun ModelTrack.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelTrack>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelTrack().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelTrack.Companion.clearTable() {
    getDaoModelTrack().clearTable()
}

/**
 * Removes all rows of this track's parent, not just this one.
 */
fun ModelTrack.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelTrack>.delete() {
    this.firstOrNull()?.let { getDaoModelTrack().deleteByForeignUid(it.foreignUid) }
}
