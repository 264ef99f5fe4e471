/*
 * A text field that turns comma-separated text into a list of tags and back.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The tags of a post, typed comma-separated ("events, golf"). */
class EditTextTags @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    /**
     * For " #golf, , events" this gives ["golf", "events"].
     */
    val tags: List<String> get() = text.toString().split(",").map { it.trim().removePrefix("#") }.filter { it.isNotEmpty() }

    /**
     * Joins with ", " so that reading tags back gives the same list.
     */
    fun setTags(tags: Array<String>) = setText(tags.joinToString(", "))
}
