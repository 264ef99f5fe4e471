package com.selsatra.module.utils._extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.zxing.common.BitMatrix
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.json.JSONObject
import kotlin.math.roundToInt

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun Context.getColorRes(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** Extension of the last path segment ("pdf" for ".../a.pdf?x=1"), "" when there is none. */
fun String.getExtension(): String = Uri.parse(trim()).lastPathSegment?.substringAfterLast('.', "") ?: ""

/** The activity's content view (the parent of its layout). */
fun Activity.getViewContent(): View = findViewById(android.R.id.content)

/** The focused field loses its focus when the keyboard closes. */
fun Activity.keyboardListener() = KeyboardVisibilityEvent.setEventListener(this) { open -> if (!open) currentFocus?.clearFocus() }

fun JSONObject.toHashMap(): HashMap<String, String> = HashMap<String, String>().also { map -> keys().forEach { map[it] = optString(it) } }

/** Set cells in [color], the rest white. */
fun BitMatrix.getBitmap(color: Int): Bitmap {
    val pixels = IntArray(width * height) { if (get(it % width, it / width)) color else Color.WHITE }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}
