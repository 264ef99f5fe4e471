package me.fenveto.core_selsatra.kotlin._utils

import android.content.Context
import java.util.Locale
import me.fenveto.core_selsatra.R
import org.jsoup.Jsoup

object HelperUtils {

    /** The text of an HTML fragment, without tags ("<p>Hi <b>all</b></p>" gives "Hi all"). */
    fun clearHtml(html: String?): String = Jsoup.parse(html.orEmpty()).text()

    /** The app's deep-link scheme, lower case. */
    fun getDeeplinkingKey(context: Context): String = context.getString(R.string.deeplinking_key).lowercase(Locale.ROOT)
}
