/*
 * Declares only top-level const val strings and no functions or state, grouped under comment
 * headings into categories, app modules, titles, actions, short values, keys, a path and one
 * platform value. Because each is a compile-time constant, Kotlin inlines its text at every use
 * site, so a changed value reaches other modules only after they are recompiled. Nothing here
 * links a title to a category or an action to a module; the grouping rests on name prefixes and
 * comments alone. Several groups reuse the same text, and any comparison on these values depends
 * on exact case, spaces and underscores.
 */
package me.fenveto.core_selsatra.kotlin.analytics.base

//Analytic Categories
const val CATEGORY_ANALYTICS_CONTENT = "Content"
/**
 * Category values are capitalised words with spaces, unlike the snake_case action values further
 * down; both case and the space are part of the value.
 */
const val CATEGORY_ANALYTICS_APP_START = "App Start"
const val CATEGORY_ANALYTICS_NAVIGATION = "Navigation"
const val CATEGORY_ANALYTICS_LIVE_EVENTS = "Live Events"
/**
 * Holds the same text, "Profile", as APP_MODULE_ANALYTICS_PROFILE, so the two are equal by value
 * and only the key they are stored under can tell them apart.
 */
const val CATEGORY_ANALYTICS_PROFILE = "Profile"
const val CATEGORY_ANALYTICS_USER = "User"

//App Modules Analytics
const val APP_MODULE_ANALYTICS_EVENTS = "Events"
const val APP_MODULE_ANALYTICS_PROFILE = "Profile"
const val APP_MODULE_ANALYTICS_FORUMS = "Forums"
const val APP_MODULE_ANALYTICS_MENU = "Menu"
const val APP_MODULE_ANALYTICS_POLLS = "Polls"
/**
 * Singular "Live Event", while the category at CATEGORY_ANALYTICS_LIVE_EVENTS is plural "Live
 * Events"; the two strings are not equal.
 */
const val APP_MODULE_ANALYTICS_LIVE_EVENT = "Live Event"
const val APP_MODULE_ANALYTICS_RESOURCES = "Resources"
/**
 * The value is "App Users", not "User" as in CATEGORY_ANALYTICS_USER, so the two user constants do
 * not share text.
 */
const val APP_MODULE_ANALYTICS_USER = "App Users"
const val APP_MODULE_ANALYTICS_NEWS_FEED = "News Feed"
const val APP_MODULE_ANALYTICS_APP_LAUNCH = "App Launch"

//Analytics Titles
const val TITLE_ANALYTICS_LOGIN = "Login"
/**
 * The text is just "Error" with no login wording, so nothing in the value itself marks it as a
 * login error.
 */
const val TITLE_ANALYTICS_LOGIN_ERROR = "Error"
/**
 * Equal in text to APP_MODULE_ANALYTICS_MENU, "Menu".
 */
const val TITLE_ANALYTICS_MENU = "Menu"
const val TITLE_ANALYTICS_PROFILE_MEMBER_CARD = "Membership Card"
const val TITLE_ANALYTICS_PROFILE_RENEW = "Renew"
const val TITLE_ANALYTICS_EVENT_SPEAKER_PROFILE = "Speakers"
const val TITLE_ANALYTICS_SPLASH = "Splash"
const val TITLE_ANALYTICS_EVENT_ATTENDEES_MY_PROFILE = "My Profile"
/**
 * Same text, "User Profile", as TITLE_ANALYTICS_USER_PROFILE below; a reader of the value alone
 * cannot tell which of the two was used.
 */
const val TITLE_ANALYTICS_EVENT_ATTENDEES_PROFILE = "User Profile"
const val TITLE_ANALYTICS_MAIN_PAGE = "Main Page"
const val TITLE_ANALYTICS_USER_PROFILE = "User Profile"
const val TITLE_ANALYTICS_USER_NEAR_ME = "Near Me"



const val TITLE_ANALYTICS_COMMON_SUCCESS = "Success"

//Analytics Actions
const val ACTION_ANALYTICS_EVENT_CLICK_ATTENDEES_LIST = "click_attendees_list_event"
/**
 * The value says "attendee" in the singular although the name says ATTENDEES; the value, not the
 * name, is what any comparison sees.
 */
const val ACTION_ANALYTICS_EVENT_CLICK_ATTENDEES_PROFILE = "click_attendee_profile_event"
const val ACTION_ANALYTICS_EVENT_CLICK_ATTENDEES_LIST_SEARCH = "click_attendees_list_search_event"
const val ACTION_ANALYTICS_EVENT_CLICK_ATTENDEES_LIST_FIND = "click_attendees_list_find_event"
const val ACTION_ANALYTICS_EVENT_CLICK_EXHIBITORS_LIST = "click_exhibitors_list_event"
const val ACTION_ANALYTICS_EVENT_CLICK_EXHIBITORS_PROFILE = "click_exhibitor_profile_event"
const val ACTION_ANALYTICS_EVENT_CLICK_EXHIBITORS_LIST_SEARCH = "click_exhibitors_list_search_event"
const val ACTION_ANALYTICS_EVENT_CLICK_EXHIBITORS_LIST_FIND = "click_exhibitors_list_find_event"
const val ACTION_ANALYTICS_EVENT_CLICK_ADD_TO_SCHEDULE = "click_add_to_schedule_event"
/**
 * Differs from ACTION_ANALYTICS_EVENT_CLICK_ADD_TO_SCHEDULE only by the trailing "_list".
 */
const val ACTION_ANALYTICS_EVENT_CLICK_ADD_TO_SCHEDULE_LIST = "click_add_to_schedule_event_list"
const val ACTION_ANALYTICS_EVENT_CLICK_REGISTER_BUTTON = "click_register_button_event"
const val ACTION_ANALYTICS_EVENT_CLICK_SPEAKERS_LIST = "click_speakers_list_event"
const val ACTION_ANALYTICS_EVENT_CLICK_SHARE = "click_share_event"
const val ACTION_ANALYTICS_EVENT_CLICK_SPEAKERS_LIST_SEARCH = "click_speakers_list_search_event"
const val ACTION_ANALYTICS_EVENT_CLICK_SPEAKERS_LIST_FIND = "click_speakers_list_find_event"
const val ACTION_ANALYTICS_EVENT_CLICK_SHARE_EVENT_LIST = "click_share_event_list"
/**
 * The name says SEARCH but the value is "click_find_search_event_list", while the next constant,
 * SEARCH_FIELD, uses "click_search_field_event_list".
 */
const val ACTION_ANALYTICS_EVENT_CLICK_SEARCH_EVENT_LIST = "click_find_search_event_list"
const val ACTION_ANALYTICS_EVENT_CLICK_SEARCH_FIELD_LIST = "click_search_field_event_list"
const val ACTION_ANALYTICS_EVENT_OPEN_SPEAKER_PROFILE = "open_speaker_profile_event"
const val ACTION_ANALYTICS_EVENT_OPEN_FILE = "open_file_event"
const val ACTION_ANALYTICS_EVENT_OPEN_LINK = "open_link_event"
const val ACTION_ANALYTICS_EVENT_VIEW_SPEAKERS_LIST = "view_speakers_list_event"
/**
 * These three values have no "_event" suffix, unlike most other values in this group.
 */
const val ACTION_ANALYTICS_EVENT_VIEW_AGENDA = "view_agenda"
const val ACTION_ANALYTICS_EVENT_VIEW_MY_AGENDA = "view_my_agenda"
const val ACTION_ANALYTICS_EVENT_VIEW_DETAILS = "view_event_details"
const val ACTION_ANALYTICS_EVENT_VIEW_ACTION_LIST_OF_FILE = "view_action_list_of_file_event"
const val ACTION_ANALYTICS_EVENT_CLICK_ACTION_LIST_OF_FILES = "click_action_list_of_files_event"
const val ACTION_ANALYTICS_EVENT_VIEW_ACTION_LIST_OF_LINKS = "view_action_list_of_links_event"
const val ACTION_ANALYTICS_EVENT_CLICK_ACTION_LIST_OF_LINKS = "click_action_list_of_links_event"
const val ACTION_ANALYTICS_EVENT_CLICK_ACTION_EMAIL = "click_action_email_event"
const val ACTION_ANALYTICS_EVENT_CLICK_ACTION_PHONE = "click_action_phone_event"
const val ACTION_ANALYTICS_EVENT_CLICK_ACTION_LINK = "click_action_link_event"
/**
 * The name has no VIEW but the value starts with "view_".
 */
const val ACTION_ANALYTICS_EVENT_SESSION_DETAILS = "view_session_details"

const val ACTION_ANALYTICS_FORUM_VIEW_CATEGORY = "view_category"
const val ACTION_ANALYTICS_FORUM_VIEW_FORUM_POST = "view_forum_post"
const val ACTION_ANALYTICS_FORUM_CREATE_FORUM_POST = "create_forum_post"
const val ACTION_ANALYTICS_FORUM_EDIT_FORUM_POST = "edit_forum_post"

/**
 * A single generic menu action, separate from the per-item "menu_" values that follow.
 */
const val ACTION_ANALYTICS_MENU_CLICK = "menu_click"

const val ACTION_ANALYTICS_MENU_EVENTS = "menu_events"
const val ACTION_ANALYTICS_MENU_MANUAL = "menu_manual"
const val ACTION_ANALYTICS_MENU_PROFILE = "menu_profile"
const val ACTION_ANALYTICS_MENU_WEB_VIEW = "menu_web_view"
const val ACTION_ANALYTICS_MENU_RESOURCES = "menu_resources"
const val ACTION_ANALYTICS_MENU_FORUMS = "menu_forums"
const val ACTION_ANALYTICS_MENU_MEMBERSHIP_CARD = "menu_membership_card"
const val ACTION_ANALYTICS_MENU_SETTINGS = "menu_settings"
const val ACTION_ANALYTICS_MENU_CHAT = "menu_chat"
const val ACTION_ANALYTICS_MENU_TWITTER = "menu_twitter"
const val ACTION_ANALYTICS_MENU_DIRECTORY = "menu_directory"
const val ACTION_ANALYTICS_MENU_QR_HUB = "menu_qr_hub"
const val ACTION_ANALYTICS_MENU_USERS = "menu_users"
const val ACTION_ANALYTICS_MENU_LIVE_EVENTS = "menu_live_events"
/**
 * The name ends in SCHEDULE but the value is "menu_my_schedule".
 */
const val ACTION_ANALYTICS_MENU_SCHEDULE = "menu_my_schedule"
const val ACTION_ANALYTICS_MENU_HIGHER_LOGIC = "menu_higher_logic"
const val ACTION_ANALYTICS_MENU_NEWS_FEED = "menu_news_feed"
const val ACTION_ANALYTICS_MENU_RSS_FEED = "menu_rss_feed"



const val ACTION_ANALYTICS_USER_VIEW_USER_PROFILE = "view_user_profile"
const val ACTION_ANALYTICS_USER_CLICK_LIST_TAB_NEAR_ME = "click_list_tab_near_me"
const val ACTION_ANALYTICS_USER_CLICK_MAP_TAB_NEAR_ME = "click_map_tab_near_me"
const val ACTION_ANALYTICS_USER_CLICK_MAP_PIN_NEAR_ME = "click_map_pin_near_me"
const val ACTION_ANALYTICS_USER_CLICK_USER_NEAR_ME = "click_user_near_me"
const val ACTION_ANALYTICS_USER_CLICK_FIND_SEARCH_NEAR_ME = "click_find_search_near_me"
const val ACTION_ANALYTICS_USER_CLICK_SEARCH_FIELD_NEAR_ME = "click_search_field_near_me"

const val ACTION_ANALYTICS_USER_CLICK_NEAR_ME_APP_USERS = "click_near_me_app_users"
const val ACTION_ANALYTICS_USER_CLICK_USER_APP_USERS = "click_user_app_users"
const val ACTION_ANALYTICS_USER_CLICK_FIND_SEARCH_APP_USERS = "click_find_search_app_users"
const val ACTION_ANALYTICS_USER_CLICK_FILTER_APP_USERS = "click_filter_app_users"
const val ACTION_ANALYTICS_USER_CLICK_SEARCH_FIELD_APP_USERS = "click_search_field_app_users"


/**
 * "view_post" has no news wording, unlike "create_news_post" and "edit_news_post" on the next
 * lines.
 */
const val ACTION_ANALYTICS_NEWS_FEED_VIEW_POST = "view_post"
const val ACTION_ANALYTICS_NEWS_FEED_CREATE_POST = "create_news_post"
const val ACTION_ANALYTICS_NEWS_FEED_EDIT_POST = "edit_news_post"
const val ACTION_ANALYTICS_NEWS_FEED_CLICK_HASHTAG_NEWS_POST = "click_hashtag_news_post"
const val ACTION_ANALYTICS_NEWS_FEED_CLICK_LIKE_NEWS_POST = "click_like_news_post"
const val ACTION_ANALYTICS_NEWS_FEED_CLICK_SHARE_NEWS_POST = "click_share_news_post"
const val ACTION_ANALYTICS_NEWS_FEED_CLICK_BOOKMARK_NEWS_POST = "click_bookmark_news_post"
const val ACTION_ANALYTICS_NEWS_FEED_CLICK_LINK_NEWS_POST = "click_link_news_post"
const val ACTION_ANALYTICS_NEWS_FEED_CLICK_SEND_COMMENT_NEWS_POST = "click_send_comment_news_post"
const val ACTION_ANALYTICS_NEWS_FEED_CLICK_SEND_REPLY_NEWS_POST = "click_send_reply_news_post"
const val ACTION_ANALYTICS_NEWS_FEED_CLICK_FIND_SEARCH_NEWS_FEED = "click_find_search_news_feed"
const val ACTION_ANALYTICS_NEWS_FEED_CLICK_FILTER_NEWS_FEED = "click_filter_news_feed"
const val ACTION_ANALYTICS_NEWS_FEED_CLICK_SEARCH_FIELD_NEWS_FEED = "click_search_field_news_feed"

/**
 * The two poll votes are told apart only by the "_event" or "_news_feed" suffix.
 */
const val ACTION_ANALYTICS_POLLS_CLICK_VOTE_POLL_BUTTON_EVENT = "click_vote_poll_button_event"
const val ACTION_ANALYTICS_POLLS_CLICK_VOTE_POLL_BUTTON_NEWS_FEED = "click_vote_poll_button_news_feed"


const val ACTION_ANALYTICS_RESOURCES_CLICK_FOLDER = "click_resources_folder"
const val ACTION_ANALYTICS_RESOURCES_CLICK_FILE = "click_resources_file"


/**
 * The only profile action value here without a "click_" prefix.
 */
const val ACTION_ANALYTICS_PROFILE_PUBLIC_BUTTON = "public_profile_button"
const val ACTION_ANALYTICS_PROFILE_CLICK_MEMBER_CARD = "click_member_card_button"
const val ACTION_ANALYTICS_PROFILE_CLICK_RENEW_BUTTON = "click_renew_button"
const val ACTION_ANALYTICS_PROFILE_CLICK_EDIT_BUTTON = "click_edit_profile_button"

const val ACTION_ANALYTICS_APP_LAUNCH = "app_launch"

/**
 * LOGIN_START and LOGIN_FINISH form a pair that differs only in the last word.
 */
const val ACTION_ANALYTICS_LOGIN_START = "login_start"
const val ACTION_ANALYTICS_LOGIN_FINISH = "login_finish"

/**
 * The names say TITLE but every value says "tile"; six numbered values, 1 to 6, are defined and no
 * higher number exists here.
 */
const val ACTION_ANALYTICS_LIVE_EVENT_CLICK_TITLE_1 = "click_live_event_tile_1"
const val ACTION_ANALYTICS_LIVE_EVENT_CLICK_TITLE_2 = "click_live_event_tile_2"
const val ACTION_ANALYTICS_LIVE_EVENT_CLICK_TITLE_3 = "click_live_event_tile_3"
const val ACTION_ANALYTICS_LIVE_EVENT_CLICK_TITLE_4 = "click_live_event_tile_4"
const val ACTION_ANALYTICS_LIVE_EVENT_CLICK_TITLE_5 = "click_live_event_tile_5"
const val ACTION_ANALYTICS_LIVE_EVENT_CLICK_TITLE_6 = "click_live_event_tile_6"



const val ACTION_ANALYTICS_VIEW_MAIN_PAGE = "view_main_page"


//Analytics DWH Shorts
const val SHORT_ANALYTICS_EVENT_CLICK_ADD_TO_SCHEDULE = "add to schedule"
/**
 * Pairs with "add to schedule" above; lower-case words with spaces, so they do not follow the
 * snake_case format of the action values.
 */
const val SHORT_ANALYTICS_EVENT_CLICK_REMOVE_FROM_SCHEDULE = "remove from schedule"

/**
 * Upper-case "OK", the only value in this group not written as lower-case words.
 */
const val SHORT_ANALYTICS_EVENT_CLICK_VOTE_POLL = "OK"


//Analytics Keys
const val KEY_ANALYTICS_VERSION = "version"
/**
 * Key values are lower-case snake_case, a different format from the category and title values they
 * share a file with.
 */
const val KEY_ANALYTICS_SESSION_ID = "session_id"
const val KEY_ANALYTICS_CATEGORY = "category"
const val KEY_ANALYTICS_ACTION = "action"
const val KEY_ANALYTICS_TITLE = "title"
/**
 * The name says APP_MODULE but the key text is just "module".
 */
const val KEY_ANALYTICS_APP_MODULE = "module"
/**
 * The square brackets are part of the key text itself, so any lookup must use "chapter_id[]"
 * exactly.
 */
const val KEY_ANALYTICS_CHAPTER_ID = "chapter_id[]"
const val KEY_ANALYTICS_PLATFORM = "platform"
const val KEY_ANALYTICS_AUTH_KEY = "auth_key"
const val KEY_ANALYTICS_LOGIN = "login"
const val KEY_ANALYTICS_USER_ID = "user_id"
/**
 * The key "short" shares its word with the SHORT_ group above, but nothing in this file ties that
 * key to those values.
 */
const val KEY_ANALYTICS_SHORT = "short"
const val KEY_ANALYTICS_URL = "url"

/**
 * "dwh" also appears as a segment of URL_ANALYTICS_PARAMS.
 */
const val KEY_DWH_ANALYTICS = "dwh"
const val KEY_ANALYTICS_DATA = "data"
/**
 * A relative path with no scheme, host or leading slash; "api" occurs twice in it, so each segment
 * is part of the value.
 */
const val URL_ANALYTICS_PARAMS = "api/dwh/api/get-param"

//Analytics Values
const val VALUE_ANALYTICS_PLATFORM = "android"
