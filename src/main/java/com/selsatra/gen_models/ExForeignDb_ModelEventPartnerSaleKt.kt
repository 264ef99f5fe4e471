/*
 * Saves ModelEventPartnerSale entries under a parent key and reads or removes them by that key
 * through getDaoModelEventPartnerSale. Insert gives each item its own new uid and the shared
 * parent uid before the DAO insert.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelEventPartnerSale
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventPartnerSale

fun ModelEventPartnerSale.Companion.findByForeignUid(uid: String): List<ModelEventPartnerSale> {
    return getDaoModelEventPartnerSale().findByForeignUid(uid)
}

fun ModelEventPartnerSale.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelEventPartnerSale>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        // Every item in one call gets the same foreignUid, which is the value findByForeignUid and
        // delete later match on.
        data.foreignUid = uid
        getDaoModelEventPartnerSale().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelEventPartnerSale.Companion.clearTable() {
    getDaoModelEventPartnerSale().clearTable()
}

fun ModelEventPartnerSale.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelEventPartnerSale>.delete() {
    this.firstOrNull()?.let { getDaoModelEventPartnerSale().deleteByForeignUid(it.foreignUid) }
}
