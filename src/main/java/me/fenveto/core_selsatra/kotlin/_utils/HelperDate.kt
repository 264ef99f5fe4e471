package me.fenveto.core_selsatra.kotlin._utils

import android.text.format.DateUtils

/**
 * Date texts of the screens.
 */
object HelperDate {

    /** How long ago [millis] was, e.g. "5 minutes ago". */
    fun getTimeAgo(millis: Long): String =
        DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
}
