/*
 * Stores and removes ModelCustomFilter rows linked to a parent by foreignUid, sending every query
 * to the DAO from getDaoModelCustomFilter. The single-item insert and delete wrap the receiver in
 * a one-element list, so the list versions hold all the logic.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelCustomFilter
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelCustomFilter

fun ModelCustomFilter.Companion.findByForeignUid(uid: String): List<ModelCustomFilter> {
    return getDaoModelCustomFilter().findByForeignUid(uid)
}

fun ModelCustomFilter.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelCustomFilter>.insert(uid: String) {
    // Items are changed in place. Each gets a fresh random uid, overwriting any uid it had, and is
    // then inserted one by one.
    this.forEach { modelCustomFilter ->
        modelCustomFilter.uid = getUid()
        modelCustomFilter.foreignUid = uid
        getDaoModelCustomFilter().insert(modelCustomFilter)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelCustomFilter.Companion.clearTable() {
    getDaoModelCustomFilter().clearTable()
}

fun ModelCustomFilter.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelCustomFilter>.delete() {
    this.firstOrNull()?.let { getDaoModelCustomFilter().deleteByForeignUid(it.foreignUid) }
}
