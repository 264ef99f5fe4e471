package me.fenveto.core_selsatra.kotlin.hl.utils

import com.selsatra.timber.Timber
import java.util.TimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Returns epoch millis shifted by the device's raw offset plus DST savings, as a string; returns
 * "0" when neither pattern parses.
 */
fun getDatePostedTime(datePosted: String): String {

    // Example: a raw offset of 3,600,000 ms plus DST savings of 3,600,000 ms adds 7,200,000 ms,
    // whether or not DST is currently in effect.
    val offset = TimeZone.getDefault().rawOffset.plus(TimeZone.getDefault().dstSavings)
    val timeStamp = try {
        try {
            DateTimeFormat
                    .forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .parseDateTime(datePosted)
                    .millis.plus(offset)
        } catch (e: Exception) {
            // Fall back to the format without milliseconds
            DateTimeFormat
                    .forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    .parseDateTime(datePosted)
                    .millis.plus(offset)
        }
    } catch (e: Exception) {
        Timber.e(e)
        0L
    }

    return timeStamp.toString()
}
