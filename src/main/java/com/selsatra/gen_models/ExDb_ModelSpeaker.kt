/*
 * Saves a speaker through the Room DAO, reusing the uid of the first stored row with the same id,
 * or a new random UUID when there is none.
 */
package com.selsatra.gen_models

import java.util.UUID
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelSpeaker

//-----------------------------------------------------------------------
//    ModelSpeaker
//-----------------------------------------------------------------------
fun ModelSpeaker.Companion.findById(id: String): List<ModelSpeaker> = SelsatraModelsRoom.getDaoModelSpeaker().findById(id)
fun ModelSpeaker.createOrUpdate() {
    // A stored row keeps its uid
    uid = ModelSpeaker.findById(id).firstOrNull()?.uid ?: UUID.randomUUID().toString()
    // Insert serves both new and stored speakers.
    SelsatraModelsRoom.getDaoModelSpeaker().insert(this)
}
//-----------------------------------------------------------------------
//    END ModelSpeaker
//-----------------------------------------------------------------------
