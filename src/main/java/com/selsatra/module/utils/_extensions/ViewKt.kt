/*
 * View helpers: click debouncing, themed ripple backgrounds, top margins in dp, HTML text, errors
 * on form fields, and showing or hiding the soft keyboard.
 */
package com.selsatra.module.utils._extensions

import android.content.Context
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.android.material.textfield.TextInputLayout
import com.selsatra.elfa.R

/** A second tap within [DOUBLE_CLICK_MS] of the last handled one is ignored. */
fun View.setOnClickListenerFixDouble(listener: (View) -> Unit) {
    // Starts at minus the interval, so the first tap always passes. The listener captures last, so
    // each view keeps its own time.
    var last = -DOUBLE_CLICK_MS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Example: taps at 5000 and 5600 ms give a gap of 600, which is below 1000, so the second
        // is dropped. A tap at 6000 passes.
        if (now - last >= DOUBLE_CLICK_MS) {
            last = now
            listener(it)
        }
    }
}

private const val DOUBLE_CLICK_MS = 1000L

fun View.addRipple() = setBackgroundResource(themeAttr(android.R.attr.selectableItemBackground))

fun View.addCircleRipple() = setBackgroundResource(themeAttr(android.R.attr.selectableItemBackgroundBorderless))

/**
 * Resolves a theme attribute to the drawable resource it points to, following references.
 */
private fun View.themeAttr(attr: Int) = TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.resourceId

/** Top margin in dp. */
fun View.setTopMargin(dp: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = dp.dpToPx()
        // Setting layoutParams again makes the view request a layout with the new margin.
        layoutParams = it
    }
}

fun TextView.setHtml(html: String?) {
    // Null shows as empty text. Compact mode separates block elements with single line breaks.
    text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/** Shows [error] (null clears it) on the enclosing TextInputLayout, or on the field itself. */
fun EditText.addError(error: String?) {
    // TextInputLayout wraps its EditText in an inner frame, so the layout is the field's
    // grandparent.
    val layout = parent?.parent as? TextInputLayout
    if (layout != null) layout.error = error else this.error = error
}

/** A blank field gets the "required" error and gives false. */
fun EditText.validateRequired(): Boolean {
    val filled = text.toString().isNotBlank()
    addError(if (filled) null else context.getString(R.string.common_required_field))
    return filled
}

object Keyboard {
    @JvmStatic
    fun hideKeyboard(view: View) {
        imm(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        // The view must have focus for showSoftInput to open the keyboard for it.
        view.requestFocus()
        imm(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun imm(context: Context) = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
