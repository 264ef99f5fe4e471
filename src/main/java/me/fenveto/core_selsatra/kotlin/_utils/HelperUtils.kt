package me.fenveto.core_selsatra.kotlin._utils

import android.net.Uri

/** Small helpers shared by several areas (Java reaches them through INSTANCE). */
object HelperUtils {

    /** The news menu of a thread or poll deep link (`?thread_menu_id=`), "" without one. */
    fun getThreadMenuIdFromUri(uri: Uri): String = uri.getQueryParameter("thread_menu_id") ?: ""
}
