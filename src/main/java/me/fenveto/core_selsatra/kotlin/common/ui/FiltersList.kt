/*
 * Supplies the string keys that name filter options for members, forums, agenda, events, news,
 * resources and live-event screens. The keys are process-wide lateinit fields in the companion
 * object, and each FiltersList's init block assigns all of them, mostly from the Context's string
 * resources and partly from fixed literals. Code reading a key needs at least one FiltersList to
 * have been constructed first.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.content.Context
import android.util.AttributeSet

import me.fenveto.core_selsatra.R

/**
 * Passes its three constructor arguments unchanged to com.selsatra.filter.Filter, and the default
 * arguments let Kotlin callers supply only a Context.
 */
open class FiltersList(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        com.selsatra.filter.Filter(context, attrs, defStyleAttr) {

    /**
     * Reading any key before the first FiltersList exists throws
     * UninitializedPropertyAccessException, and each later instance overwrites the values that all
     * code sees.
     */
    companion object {
        lateinit var FILTER_MEMBERS_LIST_FAVORITE: String
        lateinit var FILTER_MEMBERS_LIST_NEAR_ME: String
        lateinit var FILTER_MEMBERS_CHAPTER: String

        lateinit var FILTER_JOINED_FORUMS: String

        lateinit var FILTER_AGENDA_DATE: String
        lateinit var FILTER_AGENDA_TRACK: String

        lateinit var FILTER_EVENTS_CALENDAR_CATEGORY: String
        lateinit var FILTER_EVENTS_CALENDAR_CHAPTER: String
        lateinit var FILTER_EVENTS_CALENDAR_TAG: String
        lateinit var FILTER_EVENTS_CATEGORY: String
        lateinit var FILTER_EVENTS_MONTH: String
        lateinit var FILTER_EVENTS_PAST: String
        lateinit var FILTER_EVENTS_REGISTER: String
        lateinit var FILTER_EVENTS_SCHEDULE: String
        lateinit var FILTER_EVENTS_CHAPTER: String
        lateinit var FILTER_EVENTS_TAG: String
        lateinit var FILTER_EVENTS_DAY: String

        lateinit var FILTER_FORUM_CHAPTER: String

        lateinit var FILTER_NEWS_APP: String
        lateinit var FILTER_NEWS_FEED: String
        lateinit var FILTER_NEWS_USERS: String
        lateinit var FILTER_NEWS_ADMIN: String
        lateinit var FILTER_NEWS_MY_POSTS: String
        lateinit var FILTER_NEWS_POST: String
        lateinit var FILTER_NEWS_CHAPTER: String
        lateinit var FILTER_NEWS_TAG: String

        lateinit var FILTER_RESOURCES_CHAPTER: String
        lateinit var FILTER_RESOURCES_CATEGORY_CHAPTER: String

        lateinit var FILTER_AGENDA_PAST: String

        lateinit var FILTER_LIVE_EVENT_NOW: String
        lateinit var FILTER_LIVE_EVENT_UPCOMING: String
    }

    /**
     * Runs on every construction, so the resource-based keys hold the strings resolved by the most
     * recent Context.
     */
    init {
        FILTER_MEMBERS_LIST_FAVORITE = context.getString(R.string.common_select_filter_favorites_key)
        FILTER_MEMBERS_LIST_NEAR_ME = context.getString(R.string.common_select_filter_near_me_key)
        // FILTER_MEMBERS_CHAPTER, FILTER_EVENTS_CALENDAR_CHAPTER, FILTER_FORUM_CHAPTER,
        // FILTER_NEWS_CHAPTER and FILTER_RESOURCES_CHAPTER all read common_filter_subgroup_key, so
        // they always hold the same string and comparing against them cannot tell them apart.
        FILTER_MEMBERS_CHAPTER = context.getString(R.string.common_filter_subgroup_key)

        FILTER_JOINED_FORUMS = context.getString(R.string.common_filter_joined_key)

        FILTER_AGENDA_DATE = context.getString(R.string.events_agenda_filter_date_key)
        FILTER_AGENDA_TRACK = context.getString(R.string.events_agenda_filter_specific_track_key)

        FILTER_EVENTS_CALENDAR_CATEGORY = context.getString(R.string.events_calendar_filter_category_key)
        FILTER_EVENTS_CALENDAR_CHAPTER = context.getString(R.string.common_filter_subgroup_key)
        FILTER_EVENTS_CALENDAR_TAG = context.getString(R.string.events_calendar_filter_tags_key)
        // The event keys from here to FILTER_EVENTS_DAY are literals and do not depend on the
        // Context's resources.
        FILTER_EVENTS_CATEGORY = "category"
        FILTER_EVENTS_MONTH = "date"
        FILTER_EVENTS_PAST = "past"
        FILTER_EVENTS_REGISTER = "register"
        FILTER_EVENTS_SCHEDULE = "schedule"
        FILTER_EVENTS_CHAPTER = "chapters"
        FILTER_EVENTS_TAG = "tags"
        FILTER_EVENTS_DAY = "day"

        FILTER_FORUM_CHAPTER = context.getString(R.string.common_filter_subgroup_key)

        FILTER_NEWS_APP = context.getString(R.string.news_filter_app_key)
        FILTER_NEWS_FEED = context.getString(R.string.news_filter_member_feed_key)
        FILTER_NEWS_USERS = "users"
        FILTER_NEWS_ADMIN = "admin"
        FILTER_NEWS_MY_POSTS = "myposts"
        // FILTER_NEWS_POST comes from a resource while FILTER_NEWS_MY_POSTS is the literal
        // "myposts", so they match only if that resource resolves to exactly that text.
        FILTER_NEWS_POST = context.getString(R.string.news_filter_my_posts_key)
        FILTER_NEWS_CHAPTER = context.getString(R.string.common_filter_subgroup_key)
        FILTER_NEWS_TAG = context.getString(R.string.news_filter_tags_key)

        FILTER_RESOURCES_CHAPTER = context.getString(R.string.common_filter_subgroup_key)
        FILTER_RESOURCES_CATEGORY_CHAPTER = context.getString(R.string.common_filter_resources_subgroup_key)

        FILTER_AGENDA_PAST = context.getString(R.string.agenda_filter_past_key)

        // These two read resources whose names lack the _key suffix the other lookups use.
        FILTER_LIVE_EVENT_NOW = context.getString(R.string.live_event_filter_now)
        FILTER_LIVE_EVENT_UPCOMING = context.getString(R.string.live_event_filter_upcoming)
    }
}
