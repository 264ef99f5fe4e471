package me.fenveto.core_selsatra.kotlin._utils

import android.text.format.DateUtils
import com.selsatra.timeZoneGMT.TimeZoneGMT
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Dates of the server: seconds since 1970 (Int, Long or a numeric String). */
object HelperDate {

    /** The date [time] (seconds) in [pattern], e.g. "MMM d, yyyy" gives "Mar 5, 2024". */
    fun dateFromSeconds(pattern: String, time: Any, timeZone: TimeZone = TimeZone.getDefault()): String =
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

    /** An event's days in the zone [tzUtc] (null: the device's): "Mar 5, 2024, 9:00 AM - 5:00 PM" or "Mar 5, 2024 - Mar 7, 2024". */
    fun getDateEventFormat(start: Int, end: Int, tzUtc: String?): String {
        val zone = if (tzUtc == null) TimeZone.getDefault() else TimeZoneGMT.getUtc(tzUtc)
        val from = dateFromSeconds("MMM d, yyyy", start, zone)
        val to = dateFromSeconds("MMM d, yyyy", end, zone)
        return if (from == to) "$from, ${dateFromSeconds("h:mm a", start, zone)} - ${dateFromSeconds("h:mm a", end, zone)}" else "$from - $to"
    }

    /** A session's time in [timeZone]: "h:mm a - h:mm a". */
    fun getDateAgendaFormat(from: Int, to: Int, timeZone: TimeZone): String =
        "${dateFromSeconds("h:mm a", from, timeZone)} - ${dateFromSeconds("h:mm a", to, timeZone)}"

    /** Now, in seconds (the same instant in every zone). */
    fun secondsTimeStamp(timeZone: TimeZone): Int = (System.currentTimeMillis() / 1000).toInt()

    /** The server time [time] (seconds, as text) as an Int. */
    fun secondsTimeZone(time: String, timeZone: TimeZone): Int = time.toInt()

    /** [value] re-written from the pattern [from] to [to], e.g. "2024-03-05" to "Mar 5, 2024"; null when it does not parse. */
    fun changeDateFormat(from: String, to: String, value: String?): String? =
        runCatching { SimpleDateFormat(to, Locale.US).format(SimpleDateFormat(from, Locale.US).parse(value!!)!!) }.getOrNull()
}
