/*
 * Stores the params row of a menu item, keyed by the item's uid in foreignUid, with no children of
 * its own. insert gives each row a fresh uid and the item uid. find, delete and clearTable work
 * per item or on the whole table.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelConfigAppCoreMenuParams
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCoreMenuParams

fun ModelConfigAppCoreMenuParams.Companion.findByForeignUid(uid: String): List<ModelConfigAppCoreMenuParams> {
    return getDaoModelConfigAppCoreMenuParams().findByForeignUid(uid)
}

fun ModelConfigAppCoreMenuParams.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelConfigAppCoreMenuParams>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelConfigAppCoreMenuParams().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelConfigAppCoreMenuParams.Companion.clearTable() {
    getDaoModelConfigAppCoreMenuParams().clearTable()
}

fun ModelConfigAppCoreMenuParams.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelConfigAppCoreMenuParams>.delete() {
    // An empty list leaves the table untouched, because firstOrNull returns null.
    this.firstOrNull()?.let { getDaoModelConfigAppCoreMenuParams().deleteByForeignUid(it.foreignUid) }
}
