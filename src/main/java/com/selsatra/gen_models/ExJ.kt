package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember

object ExJ {

    /**
     * First and last name, or null when the member has neither.
     */
    @JvmStatic
    fun getFullName(m: ModelMember): String? = listOf(m.fname, m.lname).filter { it.isNotBlank() }.joinToString(" ").ifEmpty { null }
}
