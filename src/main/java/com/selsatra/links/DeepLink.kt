package com.selsatra.links

import android.net.Uri

/**
 * Используется для реализации поддержки [TYPE_STRING_DEEP_LINK]
 */
@Deprecated("Use in old java")
interface DeepLink {
    /**
     * A single-method callback, so Java callers can pass an anonymous class.
     */
    fun result(uri: Uri)
}
