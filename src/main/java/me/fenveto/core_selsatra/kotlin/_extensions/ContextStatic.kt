/*
 * Static Java entry point that forwards to the Context.isDebug extension.
 */
package me.fenveto.core_selsatra.kotlin._extensions

import android.content.Context
import kotlin.jvm.JvmStatic

class ContextStatic {

    companion object {

        @JvmStatic
        fun isDebug(context: Context): Boolean {
            return context.isDebug()
        }
    }

}
