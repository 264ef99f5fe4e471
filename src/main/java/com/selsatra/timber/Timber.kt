package com.selsatra.timber

import android.util.Log

/** Error logging to the Android log. */
object Timber {
    private const val TAG = "Timber"

    @JvmStatic
    fun e(t: Throwable) {
        Log.e(TAG, t.message, t)
    }

    @JvmStatic
    fun e(message: String?) {
        Log.e(TAG, message ?: "null")
    }
}
