package com.selsatra.links

import android.content.Context
import android.net.Uri

/**
 * Используется для реализации поддержки [TYPE_STRING_DEEP_LINK]
 */
@Deprecated("Use in old java")
interface DeepLinkContext {
    /**
     * Same as DeepLink.result, with a Context passed in alongside the Uri.
     */
    fun result(uri: Uri, context: Context)
}
