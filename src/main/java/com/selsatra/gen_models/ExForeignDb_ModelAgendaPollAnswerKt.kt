/*
 * Stores poll-answer rows as children of a parent row, linked by foreignUid. insert stamps each
 * row with a new random uid and the given parent uid. findByForeignUid reads them back, and delete
 * and clearTable remove them by parent or all at once.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelAgendaPollAnswer
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPollAnswer

fun ModelAgendaPollAnswer.Companion.findByForeignUid(uid: String): List<ModelAgendaPollAnswer> {
    return getDaoModelAgendaPollAnswer().findByForeignUid(uid)
}

fun ModelAgendaPollAnswer.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelAgendaPollAnswer>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelAgendaPollAnswer().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelAgendaPollAnswer.Companion.clearTable() {
    getDaoModelAgendaPollAnswer().clearTable()
}

fun ModelAgendaPollAnswer.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelAgendaPollAnswer>.delete() {
    // An empty list does nothing, since firstOrNull yields null.
    this.firstOrNull()?.let { getDaoModelAgendaPollAnswer().deleteByForeignUid(it.foreignUid) }
}
