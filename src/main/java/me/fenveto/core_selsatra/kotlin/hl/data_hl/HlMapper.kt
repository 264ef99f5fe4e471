package me.fenveto.core_selsatra.kotlin.hl.data_hl

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

/**
 * Flattens the community service's JSON for the models: each nested object's fields are copied
 * to the top level under the object's name (User.DisplayName -> userDisplayName) and each date
 * (an ISO "...Date" or "DatePosted" string, UTC) gets its milliseconds under "<name>Timestamp"
 * (LastPostDate -> lastPostDateTimestamp); a date that does not parse gets none.
 */
internal fun hlMapper(jsonObject: JSONObject): JSONObject {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    jsonObject.keys().asSequence().toList().forEach { key ->
        val name = key.replaceFirstChar { it.lowercase() }
        when (val value = jsonObject.get(key)) {
            is JSONObject -> value.keys().forEach { jsonObject.put(name + it, value.get(it)) }
            is String -> if (key.startsWith("Date") || key.endsWith("Date"))
                format.parse(value, ParsePosition(0))?.let { jsonObject.put(name + "Timestamp", it.time.toString()) }
        }
    }
    return jsonObject
}
