package me.fenveto.core_selsatra.kotlin._utils

import android.net.Uri
import com.selsatra.links.USER

object HelperUtils {

    /** The thread_menu_id of a deep link ("<key>://thread/5?thread_menu_id=7" gives "7"), else "". */
    fun getThreadMenuIdFromUri(uri: Uri): String = uri.getQueryParameter("thread_menu_id") ?: ""

    /** Text with each mention "@[id|name]" shown as "@name". */
    fun getClearTextFromUsers(text: String): String =
        Regex(USER.pattern()).replace(text) { "@" + it.value.substringAfter("|").dropLast(1) }
}
