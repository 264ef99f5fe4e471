/*
 * Builds a sensor-driven listener that sorts device rotation into three buckets, stores the bucket
 * in a shared static field, and passes it to the caller's callback.
 */
package me.fenveto.core_selsatra.kotlin._extensions

import android.hardware.SensorManager
import android.view.OrientationEventListener
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.StaticVariable

const val ORIENTATION_PORTRAIT = 0
const val ORIENTATION_LANDSCAPE_RIGHT = 1
const val ORIENTATION_LANDSCAPE_LEFT = 2

fun BaseActivity.getOrientationListener(listener: (orientation: Int) -> Unit):
        OrientationEventListener =
    object : OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
        override fun onOrientationChanged(orientation: Int) {
            // For example, 90 gives LANDSCAPE_LEFT and 270 gives LANDSCAPE_RIGHT, while 0, 180 and
            // the -1 reported for a flat device all give PORTRAIT.
            StaticVariable.ORIENTATION_LANDSCAPE = when (orientation) {
                in 80..100 -> ORIENTATION_LANDSCAPE_LEFT
                in 260..280 -> ORIENTATION_LANDSCAPE_RIGHT
                else -> ORIENTATION_PORTRAIT
            }
            // The listener reads the same shared value that other code can see.
            listener.invoke(StaticVariable.ORIENTATION_LANDSCAPE)
        }
    }
