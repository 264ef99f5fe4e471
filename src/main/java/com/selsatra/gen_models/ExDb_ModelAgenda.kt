package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgenda
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaUpload
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelTrack

//-----------------------------------------------------------------------
//    ModelAgenda
//-----------------------------------------------------------------------
// Child rows are stored separately and attached by the row's uid.
private fun List<ModelAgenda>.withChildren() = onEach {
    it.tracks = ModelTrack.findByForeignUid(it.uid)
    it.uploads = ModelAgendaUpload.findByForeignUid(it.uid)
}

fun ModelAgenda.Companion.findById(id: String): List<ModelAgenda> = SelsatraModelsRoom.getDaoModelAgenda().findById(id).withChildren()

fun ModelAgenda.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelAgenda>.createOrUpdate() {
    this.forEach {
        // Entries with the same id are updated in place, keeping their stored uid
        val listItems = ModelAgenda.findById(it.id)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelAgenda().update(it)
            // Old children go first, so repeated saves replace rather than duplicate them.
            ModelTrack.findByForeignUid(it.uid).delete()
            ModelAgendaUpload.findByForeignUid(it.uid).delete()
            it.tracks.insert(it.uid)
            it.uploads.insert(it.uid)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid links its children.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelAgenda().insert(it)
            it.tracks.insert(it.uid)
            it.uploads.insert(it.uid)
        }
    }
}

/**
 * Each read yields a new random UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

//-----------------------------------------------------------------------
//    END ModelAgenda
//-----------------------------------------------------------------------
