package me.fenveto.core_selsatra.kotlin.news.utils

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.nex3z.flowlayout.FlowLayout

import java.lang.ref.WeakReference
import java.util.HashMap

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterNews
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.ui.AdapterNews
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterNewsList

// Tag views cached by tag id + news id
val CACHE_TAGS = HashMap<String, View>()

// List whose screen the cached tag views belong to (a recreated screen has a new one)
private var cacheTagsAdapter: WeakReference<AdapterNews>? = null

/**
 * The row is cleared first because rows are recycled. With no tags the FlowLayout is hidden and
 * left empty.
 */
fun AdapterNews.onBindTags(holder: View, model: ModelNewsFeed, presenter: CommonPresenterNews) {
    holder.findViewById<FlowLayout>(R.id.flNewsTags).removeAllViews()
    holder.findViewById<FlowLayout>(R.id.flNewsTags).visibility = if(model.tags.isEmpty()) View.GONE else View.VISIBLE
    if (model.tags.isEmpty()) return

    if (cacheTagsAdapter?.get() !== this) {
        CACHE_TAGS.clear()
        cacheTagsAdapter = WeakReference(this)
    }

    model.tags.forEach { tag ->
        if (!CACHE_TAGS.containsKey(tag.id + model.id)) {
            // Key is the tag id joined to the news id. The view and its click handler are built
            // once per key and list, so later binds reuse the presenter and model captured on the
            // first bind.
            CACHE_TAGS[tag.id + model.id] = getViewTag(context, tag.tag, tag.bgColor, tag.txtColor, model = model) {
                if(presenter.isList()) {
                    // The id is added only once, so repeat clicks post the same accumulated list
                    // without duplicates.
                    if(!(presenter as PresenterNewsList).tags.contains(tag.id)) {
                        (presenter as PresenterNewsList).tags.add(tag.id)
                    }

                    (presenter as PresenterNewsList).rxBus.post(RxBusModelSelectCommon("ADAPTER_COMMON_NEWS_TAG", (presenter as PresenterNewsList).tags, HashMap()))
                }
            }
        }
        val view = CACHE_TAGS[tag.id + model.id]
        if (view != null) {
            // A cached view may still be attached to a previously bound row
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            // ViewGroup.addView throws IllegalStateException for a child that still has a parent.
            holder.findViewById<FlowLayout>(R.id.flNewsTags).addView(view)
        }
    }
}

/**
 * Empty colour strings keep the layout's defaults. A non-empty one must be a format
 * Color.parseColor accepts, or it throws IllegalArgumentException.
 */
fun getViewTag(context: Context, tag: String, bgColor: String, textColor: String, model: ModelNewsFeed, listener: (View) -> Unit): View {
    val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_tag, null)
    val viewTag = view.findViewById<TextView>(R.id.tagText)
    val tagColor = view.findViewById<ConstraintLayout>(R.id.tagColor)

    if(bgColor.isNotEmpty()) {
        tagColor.setBackgroundColor(Color.parseColor(bgColor))
    }

    // The tag is shown with a hash prefix, e.g. "events" becomes "#events".
    viewTag.text = "#$tag"
    viewTag.setOnClickListenerFixDouble {
        // The analytics event is logged before the caller's listener runs.
        AnalyticsEvents.get().eventNewsFeedClickHashtagNewsPost(model.newsTitle, model.chapterId)
        listener.invoke(view)
    }
    if(textColor.isNotEmpty()) {
        viewTag.setTextColor(Color.parseColor(textColor))
    }

    return view
}
