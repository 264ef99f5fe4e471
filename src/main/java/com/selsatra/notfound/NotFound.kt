package com.selsatra.notfound

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.selsatra.elfa.R

/** The "nothing found" text of an empty list; a layout or setText may give another text. */
class NotFound @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        if (text.isNullOrEmpty()) setText(R.string.common_not_found)
    }

    fun setVisibilityNoFound(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }
}
