package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelSchedule
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelScheduleAgenda

//-----------------------------------------------------------------------
//    ModelSchedule
//-----------------------------------------------------------------------
// Child rows are stored separately and attached by the row's uid.
private fun List<ModelSchedule>.withChildren() = onEach {
    it.scheduledAgenda = ModelScheduleAgenda.findByForeignUid(it.uid)
}

fun ModelSchedule.Companion.findAll(): List<ModelSchedule> = SelsatraModelsRoom.getDaoModelSchedule().findAll().withChildren()
//-----------------------------------------------------------------------
//    END ModelSchedule
//-----------------------------------------------------------------------
