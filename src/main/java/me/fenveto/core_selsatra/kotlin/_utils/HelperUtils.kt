package me.fenveto.core_selsatra.kotlin._utils

import android.content.Context
import android.net.Uri
import com.selsatra.links.USER
import java.util.Locale
import me.fenveto.core_selsatra.R
import org.jsoup.Jsoup

object HelperUtils {

    /** The thread_menu_id of a deep link ("<key>://thread/5?thread_menu_id=7" gives "7"), else "". */
    fun getThreadMenuIdFromUri(uri: Uri): String = uri.getQueryParameter("thread_menu_id") ?: ""

    /** Text with each mention "@[id|name]" shown as "@name". */
    fun getClearTextFromUsers(text: String): String =
        Regex(USER.pattern()).replace(text) { "@" + it.value.substringAfter("|").dropLast(1) }

    /** "City, State, Country" without the empty parts. */
    fun getPublicLocation(city: String, state: String, country: String): String = getPublicLocation(arrayOf(city, state, country))

    fun getPublicLocation(parts: Array<String>): String = parts.filter { it.isNotBlank() }.joinToString(", ")

    /** The non-empty parts of a name, e.g. prefix, first and last name. */
    fun getFullName(parts: Array<String>): String = parts.filter { it.isNotBlank() }.joinToString(" ")

    /** The text of an HTML fragment, without tags ("<p>Hi <b>all</b></p>" gives "Hi all"). */
    fun clearHtml(html: String?): String = Jsoup.parse(html.orEmpty()).text()

    /** The app's deep-link scheme, lower case. */
    fun getDeeplinkingKey(context: Context): String = context.getString(R.string.deeplinking_key).lowercase(Locale.ROOT)
}
