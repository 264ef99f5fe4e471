package me.fenveto.core_selsatra.kotlin._utils

import androidx.core.text.HtmlCompat

object HelperUtils {

    /** "City, State, Country" without the empty parts. */
    fun getPublicLocation(city: String, state: String, country: String): String = getPublicLocation(arrayOf(city, state, country))

    fun getPublicLocation(parts: Array<String>): String = parts.filter { it.isNotBlank() }.joinToString(", ")

    /** The text of an HTML fragment. */
    fun clearHtml(html: String): String = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

    /** The non-empty parts of a name, e.g. prefix, first and last name. */
    fun getFullName(parts: Array<String>): String = parts.filter { it.isNotBlank() }.joinToString(" ")
}
