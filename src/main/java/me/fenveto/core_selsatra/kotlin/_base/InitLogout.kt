package me.fenveto.core_selsatra.kotlin._base

import com.selsatra.gen_models.clearTable
import com.selsatra.gen_models.deleteByType
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember

/** Ends the stored session: the signed-in user's id, token and profile go; the analytics token stays. */
object InitLogout {
    fun run() {
        val tokenAnalytics = ModelCacheSecurity.tokenAnalytics
        ModelCacheSecurity.clearTable()
        ModelCacheSecurity.updateTokenAnalytics(tokenAnalytics)
        ModelMember.deleteByType("TYPE_ME")
    }
}
