/*
 * Links ModelEventAction records to a parent through foreignUid and reads, inserts and clears them
 * through the DAO from getDaoModelEventAction. The per-item insert and delete forward to the list
 * forms.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelEventAction
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelEventAction

fun ModelEventAction.Companion.findByForeignUid(uid: String): List<ModelEventAction> {
    return getDaoModelEventAction().findByForeignUid(uid)
}

fun ModelEventAction.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelEventAction>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelEventAction().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelEventAction.Companion.clearTable() {
    getDaoModelEventAction().clearTable()
}

fun ModelEventAction.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelEventAction>.delete() {
    // An empty list makes no DAO call, and the foreignUid values of the second and later items are
    // never read.
    this.firstOrNull()?.let { getDaoModelEventAction().deleteByForeignUid(it.foreignUid) }
}
