package me.fenveto.core_selsatra.kotlin.hl.utils

import com.selsatra.timber.Timber
import org.joda.time.format.DateTimeFormat

/**
 * Returns epoch millis shifted by the device zone's offset on that date (DST included only when in
 * effect then), as a string; returns "0" when neither pattern parses.
 */
fun getDatePostedTime(datePosted: String): String {
    val timeStamp = try {
        try {
            DateTimeFormat
                    .forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .parseDateTime(datePosted)
                    .let { it.millis.plus(it.zone.getOffset(it)) }
        } catch (e: Exception) {
            // Fall back to the format without milliseconds
            DateTimeFormat
                    .forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    .parseDateTime(datePosted)
                    .let { it.millis.plus(it.zone.getOffset(it)) }
        }
    } catch (e: Exception) {
        Timber.e(e)
        0L
    }

    return timeStamp.toString()
}
