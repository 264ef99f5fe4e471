/*
 * Stores upload rows as children of a parent row, linked by foreignUid, with no children of their
 * own. insert gives each row a new random uid and the parent uid before writing it. The other
 * functions find rows, delete them by parent, or empty the table.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelAgendaUpload
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaUpload

fun ModelAgendaUpload.Companion.findByForeignUid(uid: String): List<ModelAgendaUpload> {
    return getDaoModelAgendaUpload().findByForeignUid(uid)
}

fun ModelAgendaUpload.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelAgendaUpload>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelAgendaUpload().insert(data)
    }
}

/**
 * Private to this file, so sibling files each declare their own.
 */
private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelAgendaUpload.Companion.clearTable() {
    getDaoModelAgendaUpload().clearTable()
}

fun ModelAgendaUpload.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelAgendaUpload>.delete() {
    this.firstOrNull()?.let { getDaoModelAgendaUpload().deleteByForeignUid(it.foreignUid) }
}
