package me.fenveto.core_selsatra.kotlin.common.data_common

import com.selsatra.gen_models.annotations.GenExI

/** A picker row that is only a title: a chapter, a category, a track, a value. */
class ModelCommonSelect(
    @GenExI(name = "getModelId")
    val id: String,
    val modelTitle: String
)
