/*
 * Gives ModelEventUserAddress a foreign-key style API over its DAO. Rows are tagged with a parent
 * uid on insert and later fetched or deleted in bulk by that uid, or the whole table is cleared.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelEventUserAddress
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventUserAddress

fun ModelEventUserAddress.Companion.findByForeignUid(uid: String): List<ModelEventUserAddress> {
    return getDaoModelEventUserAddress().findByForeignUid(uid)
}

fun ModelEventUserAddress.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelEventUserAddress>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        // Items are inserted in list order, one DAO call each, after their uid and foreignUid are
        // set.
        getDaoModelEventUserAddress().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelEventUserAddress.Companion.clearTable() {
    getDaoModelEventUserAddress().clearTable()
}

fun ModelEventUserAddress.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelEventUserAddress>.delete() {
    this.firstOrNull()?.let { getDaoModelEventUserAddress().deleteByForeignUid(it.foreignUid) }
}
