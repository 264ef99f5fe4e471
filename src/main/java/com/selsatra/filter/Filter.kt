package com.selsatra.filter

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.XmlResourceParser
import android.graphics.Color
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.annotation.XmlRes
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.selsatra.elfa.R
import org.xmlpull.v1.XmlPullParser

/**
 * A row of filter chips, an "All" chip first. The chips come from an xml resource:
 * ```
 * <filter>
 *     <chip key="@string/x_key" title="@string/x_title" />
 * </filter>
 * ```
 * A tap on a chip calls its listener with (key, 1) when the chip is on (the chip is switched off
 * first, unless close clicks are disabled) and (key, 0) when it is off: the listener switches it
 * on, with [setEnableChip], once its filter is set. "All" switches every chip off and calls its own
 * listener.
 */
open class Filter(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : HorizontalScrollView(context, attrs, defStyleAttr) {
    private val row = LinearLayout(context).also { addView(it) }
    private val chips = LinkedHashMap<String, Chip>()
    private val titles = HashMap<String, String>()
    private val listeners = HashMap<String, (String, Int) -> Unit>()
    private val enabled = HashSet<String>()
    private var listenerAll: () -> Unit = {}
    private var disableCloseClicks = false
    private var colorBgSelected = ContextCompat.getColor(context, R.color.libChipSelected)
    private var colorBgNormal = ContextCompat.getColor(context, R.color.libChipNormal)
    private var colorTextSelected = Color.WHITE
    private var colorTextNormal = Color.BLACK
    // made when first shown, so a Filter built off screen (App's FiltersList) needs no chip theme
    private val all by lazy { Chip(context).apply {
        text = context.getString(R.string.filter_all)
        setOnClickListener {
            enabled.toList().forEach { setDisableChip(it) }
            listenerAll()
        }
    } }

    /** Builds the chips of [xml]; a chip with a count above 0 in [counts] starts on, showing it. */
    fun setConfig(@XmlRes xml: Int, counts: Map<String, Int>) {
        val chips = mutableListOf<Pair<String, String>>()
        val parser = resources.getXml(xml)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "chip") chips += parser.value("key") to parser.value("title")
        }
        parser.close()
        setChips(chips, counts)
    }

    /** Builds chips of (key, title) pairs, as [setConfig] does from xml. */
    fun setChips(keysTitles: List<Pair<String, String>>, counts: Map<String, Int>) {
        row.removeAllViews()
        chips.clear()
        enabled.clear()
        row.addView(all)
        for ((key, title) in keysTitles) {
            titles[key] = title
            chips[key] = Chip(context).apply {
                setOnClickListener { onChipClick(key) }
                setOnCloseIconClickListener { onChipClick(key) }
                row.addView(this)
            }
            setDisableChip(key)
            counts[key]?.takeIf { it > 0 }?.let { setEnableChip(key, it.toString()) }
        }
        paint(all, enabled.isEmpty())
    }

    private fun XmlResourceParser.value(name: String): String {
        val res = getAttributeResourceValue(null, name, 0)
        return if (res != 0) context.getString(res) else getAttributeValue(null, name).orEmpty()
    }

    private fun onChipClick(key: String) {
        val state = if (isEnable(key)) 1 else 0
        if (state == 1 && !disableCloseClicks) setDisableChip(key)
        listeners[key]?.invoke(key, state)
    }

    fun setOnClickListener(key: String, listener: (key: String, state: Int) -> Unit) {
        listeners[key] = listener
    }

    fun setOnClickListenerAll(listener: () -> Unit) {
        listenerAll = listener
    }

    /** Switches the chip on; a non-empty [text] (a count) shows after its title. */
    fun setEnableChip(key: String, text: String? = null) {
        val chip = chips[key] ?: return
        enabled.add(key)
        chip.text = if (text.isNullOrEmpty()) titles[key] else "${titles[key]} ($text)"
        chip.isCloseIconVisible = !disableCloseClicks
        paint(chip, true)
        paint(all, false)
    }

    fun setDisableChip(key: String) {
        val chip = chips[key] ?: return
        enabled.remove(key)
        chip.text = titles[key]
        chip.isCloseIconVisible = false
        paint(chip, false)
        paint(all, enabled.isEmpty())
    }

    fun isEnable(key: String) = key in enabled

    /** Names the chip [key] [title] instead of its xml title. */
    fun setTitle(key: String, title: String) {
        titles[key] = title
        if (isEnable(key)) setEnableChip(key) else setDisableChip(key)
    }

    fun hide(key: String) {
        chips[key]?.visibility = GONE
    }

    fun hideTheAllButton() {
        all.visibility = GONE
    }

    /** With true, a tap on a chip that is on leaves it on (the listener still hears of it). */
    fun setDisableCloseCLicks(disable: Boolean) {
        disableCloseClicks = disable
    }

    /** Chip colours: backgrounds as config strings ("#RRGGBB"), texts as colours; unset ones stay. */
    fun setColorList(bgSelected: String?, bgNormal: String?, textSelected: Int, textNormal: Int) {
        colorBgSelected = parse(bgSelected) ?: colorBgSelected
        colorBgNormal = parse(bgNormal) ?: colorBgNormal
        if (textSelected != 0) colorTextSelected = textSelected
        if (textNormal != 0) colorTextNormal = textNormal
        paint(all, enabled.isEmpty())
        chips.forEach { (key, chip) -> paint(chip, isEnable(key)) }
    }

    private fun parse(color: String?) = runCatching { Color.parseColor(color) }.getOrNull()

    fun enableAll() = setChipsEnabled(true)

    fun disableAll() = setChipsEnabled(false)

    private fun setChipsEnabled(enabled: Boolean) {
        all.isEnabled = enabled
        chips.values.forEach { it.isEnabled = enabled }
    }

    private fun paint(chip: Chip, on: Boolean) {
        chip.chipBackgroundColor = ColorStateList.valueOf(if (on) colorBgSelected else colorBgNormal)
        chip.setTextColor(if (on) colorTextSelected else colorTextNormal)
        chip.closeIconTint = ColorStateList.valueOf(colorTextSelected)
    }
}
