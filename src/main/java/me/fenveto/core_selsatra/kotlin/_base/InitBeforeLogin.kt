package me.fenveto.core_selsatra.kotlin._base

import java.util.UUID
import me.fenveto.core_selsatra.base.BaseActivity

/** What a launch does before anyone signs in: the analytics events from here on form a new session. */
object InitBeforeLogin {
    fun run(activity: BaseActivity) {
        activity.dataManager.analytics.sessionId = UUID.randomUUID().toString()
    }
}
