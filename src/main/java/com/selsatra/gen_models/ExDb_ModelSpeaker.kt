package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelSpeaker

//-----------------------------------------------------------------------
//    ModelSpeaker
//-----------------------------------------------------------------------
fun ModelSpeaker.Companion.findById(id: String): List<ModelSpeaker> = SelsatraModelsRoom.getDaoModelSpeaker().findById(id)
//-----------------------------------------------------------------------
//    END ModelSpeaker
//-----------------------------------------------------------------------
