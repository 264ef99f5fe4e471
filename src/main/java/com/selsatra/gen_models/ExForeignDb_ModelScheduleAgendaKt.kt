/*
 * Links ModelScheduleAgenda rows to a parent uid in Room: each inserted model gets a fresh random
 * uid and that parent uid, and the parent uid alone later finds or removes its rows.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelScheduleAgenda
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelScheduleAgenda

fun ModelScheduleAgenda.Companion.findByForeignUid(uid: String): List<ModelScheduleAgenda> {
    return getDaoModelScheduleAgenda().findByForeignUid(uid)
}

fun ModelScheduleAgenda.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelScheduleAgenda>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelScheduleAgenda().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

/**
 * Empties the whole agenda table, whatever parent the rows belong to.
 */
fun ModelScheduleAgenda.Companion.clearTable() {
    getDaoModelScheduleAgenda().clearTable()
}

fun ModelScheduleAgenda.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelScheduleAgenda>.delete() {
    // With an empty list nothing is deleted.
    this.firstOrNull()?.let { getDaoModelScheduleAgenda().deleteByForeignUid(it.foreignUid) }
}
