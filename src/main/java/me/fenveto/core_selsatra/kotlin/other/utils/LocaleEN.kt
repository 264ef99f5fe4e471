package me.fenveto.core_selsatra.kotlin.other.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleEN {
    /** Makes [locale] the default and the locale of [context]'s own resources. */
    fun updateLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        resources.updateConfiguration(Configuration(resources.configuration).apply { setLocale(locale) }, resources.displayMetrics)
    }
}
