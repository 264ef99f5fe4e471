package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelUserHL

//-----------------------------------------------------------------------
//    ModelUserHL
//-----------------------------------------------------------------------
fun ModelUserHL.Companion.findAll(): List<ModelUserHL> = SelsatraModelsRoom.getDaoModelUserHL().findAll()
//-----------------------------------------------------------------------
//    END ModelUserHL
//-----------------------------------------------------------------------
