/*
 * Exposes the orientation listener builder as a static method, so Java callers can use the
 * BaseActivity extension without the Kt class.
 */
package me.fenveto.core_selsatra.kotlin._extensions

import android.view.OrientationEventListener
import kotlin.jvm.JvmStatic
import me.fenveto.core_selsatra.base.BaseActivity

class BaseActivitySt {

    companion object {

        @JvmStatic
        fun getOrientationListener(activity: BaseActivity, listener: (orientation: Int) -> Unit): OrientationEventListener =
            activity.getOrientationListener(listener)

    }

}
