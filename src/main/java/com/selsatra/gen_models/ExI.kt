package com.selsatra.gen_models

import com.selsatra.gen_models.annotations.GenExI

object ExI {

    /**
     * The value of the model's field marked @GenExI(name = "getModelId"), or null for a model
     * without one (or null).
     */
    @JvmStatic
    fun getModelId(model: Any?): String? = model?.javaClass?.declaredFields
        ?.firstOrNull { it.getAnnotation(GenExI::class.java)?.name == "getModelId" }
        ?.apply { isAccessible = true }?.get(model)?.toString()
}
