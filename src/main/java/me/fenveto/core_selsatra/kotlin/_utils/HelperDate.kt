package me.fenveto.core_selsatra.kotlin._utils

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Dates of the server: seconds since 1970 (Int, Long or a numeric String). */
object HelperDate {

    /** The date [time] (seconds) in [pattern], e.g. "MMM d, yyyy" gives "Mar 5, 2024". */
    fun dateFromMilliseconds(pattern: String, time: Any, timeZone: TimeZone = TimeZone.getDefault()): String =
        SimpleDateFormat(pattern, Locale.US).apply { this.timeZone = timeZone }.format(Date(time.toString().toLong() * 1000))

    /** "5 minutes ago"; [time] in seconds, or in milliseconds (HL dates) when above 10^11. */
    fun getTimeAgo(time: Long): String =
        DateUtils.getRelativeTimeSpanString(if (time > 100_000_000_000L) time else time * 1000, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()

    /** A player position: "m:ss", or "h:mm:ss" from one hour. */
    fun milliSecondsToTimer(milliseconds: Long): String {
        val seconds = milliseconds / 1000
        return if (seconds >= 3600) String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}
