/*
 * Wraps the ModelEventFileUpload DAO with helpers for child rows keyed by foreignUid: lookup,
 * insert under a parent uid, table clear and delete by parent. Single-object calls become
 * one-element lists, so each path runs the list code.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelEventFileUpload
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventFileUpload

fun ModelEventFileUpload.Companion.findByForeignUid(uid: String): List<ModelEventFileUpload> {
    return getDaoModelEventFileUpload().findByForeignUid(uid)
}

fun ModelEventFileUpload.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelEventFileUpload>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelEventFileUpload().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelEventFileUpload.Companion.clearTable() {
    getDaoModelEventFileUpload().clearTable()
}

fun ModelEventFileUpload.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelEventFileUpload>.delete() {
    this.firstOrNull()?.let { getDaoModelEventFileUpload().deleteByForeignUid(it.foreignUid) }
}
