package me.fenveto.core_selsatra.kotlin.events.utils

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.nex3z.flowlayout.FlowLayout
import io.realm.RealmList
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.data.local.models.events.events.EventTags
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.events.ui.AdapterEventsList
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterEventsList

/**
 * Rebuilds the tag row from scratch on every bind. Tag views are reused from CACHE_TAGS_EVENTS,
 * keyed by tagId concatenated with key and the presenter.
 */
fun AdapterEventsList.onBindTags(holder: View, list: RealmList<EventTags>, presenter: PresenterEventsList) {
    holder.findViewById<FlowLayout>(R.id.flNewsTags).removeAllViews()
    holder.findViewById<FlowLayout>(R.id.flNewsTags).visibility = if(list.isEmpty()) View.GONE else View.VISIBLE

    if(list.isEmpty())  return
    if (cacheAdapterId != System.identityHashCode(this)) {
        CACHE_TAGS_EVENTS.clear()
        cacheAdapterId = System.identityHashCode(this)
    }
    list.forEach {
        // Keyed by the presenter too: the click lambda is made only when the view is first cached,
        // so a reopened list gets views whose clicks reach its own presenter.
        val key = it.tagId + it.key + System.identityHashCode(presenter)
        if(!CACHE_TAGS_EVENTS.containsKey(key)) {
            CACHE_TAGS_EVENTS[key] = getViewTag(this.context, it.tag, it.tagBgColor, it.tagTxtColor) { _ ->
                if (!presenter.tags.contains(it.tagId))
                    // Keeps presenter.tags free of duplicates. The full list is still posted even
                    // when the tag was already selected.
                    presenter.tags.add(it.tagId)
                presenter.rxBus.post(RxBusModelSelectCommon("ADAPTER_COMMON_EVENT_TAG", presenter.tags, HashMap()))
            }
        }
        (CACHE_TAGS_EVENTS[key])?.let { view ->
            view.parent?.let {
                (view.parent as ViewGroup).removeView(view)
            }
            // A cached view may still belong to another row's layout. The detach above is needed
            // because addView throws if the view already has a parent.
            holder.findViewById<FlowLayout>(R.id.flNewsTags).addView(view)
        }
    }
}

fun getViewTag(context: Context, tag: String, bgColor: String, textColor: String, listener: (View) -> Unit): View {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(R.layout.view_tag, null)
    val tlTagColor = view.findViewById<ConstraintLayout>(R.id.tagColor)
    // Color.parseColor throws on a string it cannot parse. An empty string keeps the layout's own
    // colour.
    if(bgColor.isNotEmpty()) { tlTagColor.setBackgroundColor(Color.parseColor(bgColor)) }
    val tvTagText = view.findViewById<TextView>(R.id.tagText)
    tvTagText.text = "#$tag"
    tvTagText.setOnClickListenerFixDouble {
        listener(view)
    }
    if(textColor.isNotEmpty()) {
        tvTagText.setTextColor(Color.parseColor(textColor))
    }

    return view
}

/**
 * Shared by every caller for the whole process. Emptied when tags are bound for a different list
 * (a recreated screen has a new one).
 */
val CACHE_TAGS_EVENTS = HashMap<String, View>()

private var cacheAdapterId = 0
