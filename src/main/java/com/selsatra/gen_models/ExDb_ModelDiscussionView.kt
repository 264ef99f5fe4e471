package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussionView

//-----------------------------------------------------------------------
//    ModelDiscussionView
//-----------------------------------------------------------------------
fun ModelDiscussionView.Companion.findById(id: String): List<ModelDiscussionView> = SelsatraModelsRoom.getDaoModelDiscussionView().findById(id)
//-----------------------------------------------------------------------
//    END ModelDiscussionView
//-----------------------------------------------------------------------
