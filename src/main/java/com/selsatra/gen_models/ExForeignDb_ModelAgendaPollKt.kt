/*
 * Stores polls under a parent uid and their answers under each poll's uid, forming a two-level
 * chain. insert writes the poll, then writes its pollsAnswers under the poll's new uid.
 * findByForeignUid refills pollsAnswers the same way, and clearTable and delete reach both tables.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelAgendaPoll
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPoll
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPollAnswer

fun ModelAgendaPoll.Companion.findByForeignUid(uid: String): List<ModelAgendaPoll> {
    return getDaoModelAgendaPoll().findByForeignUid(uid).onEach {
        it.pollsAnswers = ModelAgendaPollAnswer.findByForeignUid(it.uid)
    }
}

fun ModelAgendaPoll.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelAgendaPoll>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelAgendaPoll().insert(data)
        // Must follow the uid assignment above, as the answers take data.uid as their foreignUid.
        data.pollsAnswers.insert(data.uid)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelAgendaPoll.Companion.clearTable() {
    getDaoModelAgendaPoll().clearTable()
    // Empties the answers table too.
    ModelAgendaPollAnswer.clearTable()
}

fun ModelAgendaPoll.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid, with their children
fun List<ModelAgendaPoll>.delete() {
    this.forEach { it.pollsAnswers.delete() }
    this.firstOrNull()?.let { getDaoModelAgendaPoll().deleteByForeignUid(it.foreignUid) }
}
