package com.selsatra.links.components

import android.content.Intent
import android.net.Uri

object DeepLinking {

    /** The link as a Uri; null when blank. */
    @JvmStatic
    fun getUri(url: String?): Uri? = url?.trim()?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }

    /** The link an intent was started with: its data, or the "click_action" of a push. */
    @JvmStatic
    fun getUri(intent: Intent): Uri? = intent.data ?: getUri(intent.getStringExtra("click_action"))
}
