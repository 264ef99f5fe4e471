package me.fenveto.core_selsatra.kotlin.news.ui

import android.content.Context
import android.util.AttributeSet
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList

/**
 * The chips of a feed: those of the menu item's [keys] (named by its titles), each a filter of the
 * feed; the chapters chip opens the chapter picker, the tags chip shows the tags tapped in the feed.
 */
class FilterNewsList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FiltersList(context, attrs, defStyleAttr) {

    fun initFilter(presenter: PresenterNewsList, title: String, keys: List<String>, titles: List<String>) {
        setConfig(R.xml.filter_config_news, hashMapOf(FILTER_NEWS_TAG to presenter.tags.size, FILTER_NEWS_CHAPTER to presenter.chapters.size))
        listOf(FILTER_NEWS_APP, FILTER_NEWS_FEED, FILTER_NEWS_USERS, FILTER_NEWS_ADMIN, FILTER_NEWS_MY_POSTS, FILTER_NEWS_POST,
            FILTER_NEWS_CHAPTER, FILTER_NEWS_TAG).forEach { key ->
            if (key !in keys) hide(key)
            setOnClickListener(key) { _, status ->
                AnalyticsEvents.get().eventNewsFeedClickFilterNewsFeed(title)
                when {
                    status == 1 -> presenter.removeFilter(key)
                    key == FILTER_NEWS_CHAPTER -> return@setOnClickListener context.startActivity(
                        IntentSelect.viewArray(context, "ADAPTER_COMMON_CHAPTER", presenter.chapters))
                    key == FILTER_NEWS_TAG -> return@setOnClickListener
                    else -> {
                        presenter.setFilter(key)
                        setEnableChip(key)
                    }
                }
                presenter.updateList()
            }
        }
        keys.zip(titles).forEach { (key, chipTitle) -> if (chipTitle.isNotEmpty()) setTitle(key, chipTitle) }
        setOnClickListenerAll {
            presenter.removeFilterAll()
            presenter.updateList()
        }
    }

    /** A picker's (chapters) or the tags' result: the chip shows how many were chosen. */
    fun changeFilter(type: String, list: ArrayList<String>) {
        val key = if (type == "ADAPTER_COMMON_CHAPTER") FILTER_NEWS_CHAPTER else FILTER_NEWS_TAG
        if (list.isEmpty()) setDisableChip(key) else setEnableChip(key, list.size.toString())
    }
}
