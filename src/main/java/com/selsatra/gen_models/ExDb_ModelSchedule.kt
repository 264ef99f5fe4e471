/*
 * Reads, clears and saves schedule rows through the Room DAO, keeping agenda children in their own
 * table linked by the parent's uid. Reads attach agendas afterwards, and clearTable empties both
 * tables.
 */
package com.selsatra.gen_models

import java.util.UUID
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelSchedule
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelScheduleAgenda

//-----------------------------------------------------------------------
//    ModelSchedule
//-----------------------------------------------------------------------
// Child rows are stored separately and attached by the row's uid.
private fun List<ModelSchedule>.withChildren() = onEach {
    // The agenda list is replaced outright by the rows stored under this uid.
    it.scheduledAgenda = ModelScheduleAgenda.findByForeignUid(it.uid)
}

fun ModelSchedule.Companion.findAll(): List<ModelSchedule> = SelsatraModelsRoom.getDaoModelSchedule().findAll().withChildren()
fun ModelSchedule.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelSchedule().clearTable()
    ModelScheduleAgenda.clearTable()
}

fun List<ModelSchedule>.createOrUpdate() = forEach {
    it.uid = UUID.randomUUID().toString()
    SelsatraModelsRoom.getDaoModelSchedule().insert(it)
    // Runs after the insert, tagging each agenda row with the parent's new uid.
    it.scheduledAgenda.insert(it.uid)
}
//-----------------------------------------------------------------------
//    END ModelSchedule
//-----------------------------------------------------------------------
