package me.fenveto.core_selsatra.kotlin._intents

import android.content.Context
import android.content.Intent
import me.fenveto.core_selsatra.kotlin.resources.ui.ActivityResources

class IntentResources {
    companion object
}

/** The files and links of a resource category. */
fun IntentResources.Companion.viewResources(context: Context, categoryId: String, name: String): Intent =
    Intent(context, ActivityResources::class.java).putExtra("RESOURCE_CATEGORY_ID", categoryId).putExtra("RESOURCE_CATEGORY_NAME", name)

/** A category opened by a deep link: its name is looked up. */
fun IntentResources.Companion.viewResourcesDeeplink(context: Context, categoryId: String): Intent =
    Intent(context, ActivityResources::class.java).putExtra("RESOURCE_CATEGORY_ID", categoryId).putExtra("RESOURCE_CATEGORY_DEEPLINK", true)
