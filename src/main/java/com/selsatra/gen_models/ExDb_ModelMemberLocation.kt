package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberLocation

//-----------------------------------------------------------------------
//    ModelMemberLocation
//-----------------------------------------------------------------------
fun ModelMemberLocation.Companion.findAll(): List<ModelMemberLocation> = SelsatraModelsRoom.getDaoModelMemberLocation().findAll()
//-----------------------------------------------------------------------
//    END ModelMemberLocation
//-----------------------------------------------------------------------
