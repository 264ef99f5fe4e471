package com.selsatra.timeZoneGMT

import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlin.math.roundToInt

object TimeZoneGMT {

    /**
     * The zone of a server UTC offset: hours ("-5", "5.5", "+3") or "+03:00"; a zone id ("Europe/Paris")
     * is taken as it is. Blank gives the device zone.
     */
    @JvmStatic
    fun getUtc(utc: String?): TimeZone {
        val value = utc?.trim().orEmpty()
        if (value.isEmpty()) return TimeZone.getDefault()
        value.toDoubleOrNull()?.let { return SimpleTimeZone((it * 3_600_000).roundToInt(), "GMT$value") }
        return TimeZone.getTimeZone(if (value[0] == '+' || value[0] == '-') "GMT$value" else value)
    }
}
