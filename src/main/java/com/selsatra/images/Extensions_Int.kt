/*
 * Converts dp to pixels with the system density: 10 dp at 2.75 gives 28.
 */
package com.selsatra.images

import android.content.res.Resources
import kotlin.math.roundToInt

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
