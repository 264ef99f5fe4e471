/*
 * Turns each tracked user action into a single call to dm.analytics.commonEventAnalytics, made
 * from fixed strings for the event group, action name and section, a label (fixed or from the
 * caller), an optional list of chapter ids and, for some events, an extra short value. The
 * constructor is private, so outside code gets an instance from get(). The init block asks
 * StaticVariable.STATIC_APP_COMPONENT to inject the new object, and the @Inject method inject is
 * the only place dm is set, so that injection must finish before any event method runs. Chapter
 * ids arrive as one comma-separated string, and most methods turn it into a list with
 * getChaptersIds. Apart from dm, the class keeps no state, and every event method returns nothing.
 */
package me.fenveto.core_selsatra.kotlin.analytics.data_analytics

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import javax.inject.Inject
import me.fenveto.core_selsatra.data.DataManager
import me.fenveto.core_selsatra.kotlin._base.StaticVariable

/**
 * The annotation and the inject call in init are how dm gets set; since no other code here assigns
 * dm, an instance built any other way would fail on its first event call.
 */
@AutoInjectAppComponent
class AnalyticsEvents private constructor() {
    companion object {
        /**
         * get() reads this only after checking isInitialized, so reading it before it has been
         * assigned does not throw.
         */
        private lateinit var analytics: AnalyticsEvents

        @JvmStatic
        fun get(): AnalyticsEvents {
            // If analytics has not been set, this builds a new instance; its init block runs the
            // injection before the object is returned, so the caller can use it right away.
            return if (::analytics.isInitialized) analytics else AnalyticsEvents()
        }
    }

    /**
     * Every event method reads dm.analytics, so calling one before inject has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dm: DataManager

    /**
     * The init block runs as part of the private constructor, so injection has already happened
     * when get() hands the instance back.
     */
    init {
        // Passing this lets the component fill the object's @Inject members, which here is the
        // inject method below.
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    @Inject
    fun inject(dm: DataManager) {
        this.dm = dm
    }

    // "0" stands for no chapter; otherwise the ids come comma-separated
    private fun getChaptersIds(chapterIds: String): List<String>? {
        // Each part is trimmed, so "12, 7 ,3" gives ["12", "7", "3"]. Only the exact string "0"
        // maps to null: an empty string gives a list with one empty entry, and "1,,2" keeps an
        // empty middle entry.
        return if (chapterIds == "0") null else chapterIds.split(",").map { it.trim() }
    }

    /**
     * The label is the fixed "Splash" and no chapter list is sent; the next three methods follow
     * the same pattern within the "App Start" group.
     */
    fun eventAppLaunch() {
        dm.analytics.commonEventAnalytics(
            "App Start",
            "app_launch",
            "App Launch",
            "Splash", null
        )
    }

    fun eventAppLaunchLoginStart() {
        dm.analytics.commonEventAnalytics(
            "App Start",
            "login_start",
            "App Launch",
            "Login", null
        )
    }

    /**
     * Unlike the other launch events, the label here comes from the caller.
     */
    fun eventAppLaunchLoginFinish(title: String) {
        dm.analytics.commonEventAnalytics(
            "App Start",
            "login_finish",
            "App Launch", title, null
        )
    }

    fun eventViewAppMainPage() {
        dm.analytics.commonEventAnalytics(
            "App Start",
            "view_main_page",
            "App Launch",
            "Main Page", null
        )
    }

    fun eventNavigationMenuClick() {
        dm.analytics.commonEventAnalytics(
            "Navigation",
            "menu_click",
            "Menu",
            "Menu", null
        )
    }

    /**
     * This method parses the chapter string itself. An empty string, not "0", is what yields null,
     * so "0" reaches the call as the list ["0"]. The action name is also taken from the caller
     * rather than fixed.
     */
    fun eventNavigationMenuClickItem(action: String, title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Navigation",
            action, "Menu", title,
            if (chapterIds.isEmpty()) null else chapterIds.split(",").map { it.trim() }
        )
    }


    /**
     * The two profile button events send the caller's title as the label and no chapter list; the
     * renew and member-card events below use fixed labels.
     */
    fun eventProfileClickPublicButton(title: String) {
        dm.analytics.commonEventAnalytics(
            "Profile",
            "public_profile_button",
            "Profile",
            title, null
        )
    }

    fun eventProfileClickEditButton(title: String) {
        dm.analytics.commonEventAnalytics(
            "Profile",
            "click_edit_profile_button",
            "Profile",
            title, null
        )
    }

    fun eventProfileClickRenewButton() {
        dm.analytics.commonEventAnalytics(
            "Profile",
            "click_renew_button",
            "Profile",
            "Renew", null
        )
    }

    fun eventProfileClickMemberCard() {
        dm.analytics.commonEventAnalytics(
            "Profile",
            "click_member_card_button",
            "Profile",
            "Membership Card", null
        )
    }

    /**
     * The position must be exactly "1" to "6" to pick a tile action; "2" gives
     * click_live_event_tile_2, while "7", "01" or " 1" fall to the else branch and send an empty
     * action string.
     */
    fun eventLiveEventsClickTitle(title: String, position: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Live Events",
            when (position) {
                "1" -> "click_live_event_tile_1"
                "2" -> "click_live_event_tile_2"
                "3" -> "click_live_event_tile_3"
                "4" -> "click_live_event_tile_4"
                "5" -> "click_live_event_tile_5"
                "6" -> "click_live_event_tile_6"
                else -> ""
            },
            "Live Event", title, getChaptersIds(chapterIds)
        )
    }

    /**
     * Resource, news-feed, forum and event content methods pass their chapter string through
     * getChaptersIds, so "5,9" is sent as ["5", "9"] and "0" as null.
     */
    fun eventResourcesClickFolder(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_resources_folder",
            "Resources",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventResourcesClickFile(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_resources_file",
            "Resources",
            title, getChaptersIds(chapterIds)
        )
    }

    /**
     * All news-feed methods share the "Content" group and the "News Feed" section and differ only
     * in the action name.
     */
    fun eventNewsFeedViewPost(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "view_post",
            "News Feed",
            title, getChaptersIds(chapterIds)
        )
    }

    /**
     * The label is the fixed "Success", so the create and edit events carry no post title, only
     * the chapter list.
     */
    fun eventNewsFeedCreatePost(chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "create_news_post",
            "News Feed",
            "Success", getChaptersIds(chapterIds)
        )
    }

    fun eventNewsFeedEditPost(chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "edit_news_post",
            "News Feed",
            "Success", getChaptersIds(chapterIds)
        )
    }

    fun eventNewsFeedClickLikeNewsPost(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_like_news_post",
            "News Feed",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventNewsFeedClickSendCommentNewsPost(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_send_comment_news_post",
            "News Feed",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventNewsFeedClickSendReplyNewsPost(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_send_reply_news_post",
            "News Feed",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventNewsFeedClickShareNewsPost(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_share_news_post",
            "News Feed",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventNewsFeedClickBookmarkNewsPost(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_bookmark_news_post",
            "News Feed",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventNewsFeedClickHashtagNewsPost(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_hashtag_news_post",
            "News Feed",
            title, getChaptersIds(chapterIds)
        )
    }

    /**
     * The action sent is "click_link_news_post"; any dashboard query must use that string,
     * whatever the method is called.
     */
    fun eventNewsFeedClickLineNewsPost(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_link_news_post",
            "News Feed",
            title, getChaptersIds(chapterIds)
        )
    }

    /**
     * Filter and search events in the news feed send no chapter list, only the caller's title.
     */
    fun eventNewsFeedClickFilterNewsFeed(title: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_filter_news_feed",
            "News Feed",
            title, null
        )
    }

    fun eventNewsFeedClickSearchFieldNewsFeed(title: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_search_field_news_feed",
            "News Feed",
            title, null
        )
    }

    fun eventNewsFeedClickFindSearchNewsFeed(title: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_find_search_news_feed",
            "News Feed",
            title, null
        )
    }

    /**
     * Forum events follow the news-feed pattern but report under the "Forums" section.
     */
    fun eventForumViewCategory(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "view_category",
            "Forums",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventForumViewForumPost(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "view_forum_post",
            "Forums",
            title, getChaptersIds(chapterIds)
        )
    }

    /**
     * Same fixed "Success" label as the news-feed create and edit events.
     */
    fun eventForumCreateForumPost(chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "create_forum_post",
            "Forums",
            "Success", getChaptersIds(chapterIds)
        )
    }

    fun eventForumEditForumPost(chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "edit_forum_post",
            "Forums",
            "Success", getChaptersIds(chapterIds)
        )
    }

    /**
     * From here to the poll events, every event-related call uses the "Content" group and the
     * "Events" section.
     */
    fun eventEventViewDetails(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "view_event_details",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventViewAgenda(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "view_agenda",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventViewMyAgenda(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "view_my_agenda",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventViewSessionDetails(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "view_session_details",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    /**
     * The search-field click has no chapter ids and no sixth argument; the find event below adds
     * the caller's short value.
     */
    fun eventEventClickSearchFieldList(title: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_search_field_event_list",
            "Events",
            title, null
        )
    }

    /**
     * Here short is the sixth argument and the chapter list is null, because this method takes no
     * chapter string.
     */
    fun eventEventClickSearchEventList(title: String, short: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_find_search_event_list",
            "Events",
            title, null, short
        )
    }

    fun eventEventClickAddScheduleList(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_add_to_schedule_event_list",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventClickShareEventList(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_share_event_list",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }


    fun eventEventClickRegisterButton(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_register_button_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }


    /**
     * In this and the other three-parameter event methods, short comes after the parsed chapter
     * list, which is the reverse of their parameter order (title, short, chapterIds).
     */
    fun eventEventClickAddToSchedule(title: String, short: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_add_to_schedule_event",
            "Events",
            title, getChaptersIds(chapterIds), short
        )
    }

    fun eventEventClickShare(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_share_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    /**
     * The attendee, exhibitor and speaker list methods come in pairs: the search-field click sends
     * no short value, and the matching find event sends one.
     */
    fun eventEventClickAttendeesListSearch(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_attendees_list_search_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventClickAttendeesListFind(title: String, short: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_attendees_list_find_event",
            "Events",
            title, getChaptersIds(chapterIds), short
        )
    }

    fun eventEventClickExhibitorListSearch(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_exhibitors_list_search_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventClickExhibitorListFind(title: String, short: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_exhibitors_list_find_event",
            "Events",
            title, getChaptersIds(chapterIds), short
        )
    }

    fun eventEventClickExhibitorList(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_exhibitors_list_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventClickExhibitorProfile(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_exhibitor_profile_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventClickAttendeesList(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_attendees_list_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventClickAttendeesProfile(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_attendee_profile_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    /**
     * The email, phone and link action events all pass the caller's short value as the sixth
     * argument alongside the chapter list.
     */
    fun eventEventClickActionEmail(title: String, short: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_action_email_event",
            "Events",
            title, getChaptersIds(chapterIds), short
        )
    }

    fun eventEventClickActionPhone(title: String, short: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_action_phone_event",
            "Events",
            title, getChaptersIds(chapterIds), short
        )
    }

    fun eventEventClickActionLink(title: String, short: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_action_link_event",
            "Events",
            title, getChaptersIds(chapterIds), short
        )
    }

    /**
     * The list-of-links click and view events send no short value; opening a single link does.
     */
    fun eventEventClickActionListOfLinks(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_action_list_of_links_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventViewActionListOfLinks(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "view_action_list_of_links_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventOpenLink(title: String, short: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "open_link_event",
            "Events",
            title, getChaptersIds(chapterIds), short
        )
    }

    /**
     * The file actions mirror the link actions: list click and view without short, and
     * open_file_event with it.
     */
    fun eventEventClickActionListOfFiles(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_action_list_of_files_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }


    fun eventEventViewActionListOfFile(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "view_action_list_of_file_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventOpenFile(title: String, short: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "open_file_event",
            "Events",
            title, getChaptersIds(chapterIds), short
        )
    }

    /**
     * The speaker events mirror the attendee and exhibitor ones; opening a profile passes short.
     */
    fun eventEventClickSpeakersList(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_speakers_list_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventViewSpeakersList(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "view_speakers_list_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventOpenSpeakerProfile(title: String, short: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "open_speaker_profile_event",
            "Events",
            title, getChaptersIds(chapterIds), short
        )
    }

    fun eventEventClickSpeakersListSearch(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_speakers_list_search_event",
            "Events",
            title, getChaptersIds(chapterIds)
        )
    }

    fun eventEventClickSpeakersListFind(title: String, short: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_speakers_list_find_event",
            "Events",
            title, getChaptersIds(chapterIds), short
        )
    }

    /**
     * The sixth argument is always the literal "OK" rather than a caller value, unlike the
     * news-feed vote event below, which sends none.
     */
    fun eventPollsClickVotePollButtonEvent(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_vote_poll_button_event",
            "Polls",
            title, getChaptersIds(chapterIds), "OK"
        )
    }

    /**
     * This uses the same "Polls" section as the event vote, but only the action name tells the two
     * sources apart.
     */
    fun eventPollsClickVotePollButtonNewsFeed(title: String, chapterIds: String) {
        dm.analytics.commonEventAnalytics(
            "Content",
            "click_vote_poll_button_news_feed",
            "Polls",
            title, getChaptersIds(chapterIds)
        )
    }

    /**
     * The "User" group methods never send chapter ids; short, when given, is the sixth argument.
     */
    fun eventUserClickFilterAppUsers(title: String, short: String) {
        dm.analytics.commonEventAnalytics(
            "User",
            "click_filter_app_users",
            "App Users",
            title, null, short
        )
    }

    fun eventUserClickSearchFieldAppUsers(title: String) {
        dm.analytics.commonEventAnalytics(
            "User",
            "click_search_field_app_users",
            "App Users",
            title, null
        )
    }

    fun eventUserClickFindSearchAppUsers(title: String, short: String) {
        dm.analytics.commonEventAnalytics(
            "User",
            "click_find_search_app_users",
            "App Users",
            title, null, short
        )
    }

    /**
     * The near-me screen events use the fixed label "Near Me" and need no input, except the find
     * event, which passes short.
     */
    fun eventUserClickNearMeAppUsers() {
        dm.analytics.commonEventAnalytics(
            "User",
            "click_near_me_app_users",
            "App Users",
            "Near Me", null
        )
    }

    fun eventUserClickSearchFieldNearMe() {
        dm.analytics.commonEventAnalytics(
            "User",
            "click_search_field_near_me",
            "App Users",
            "Near Me", null
        )

    }

    fun eventUserClickFindSearchNearMe(short: String) {
        dm.analytics.commonEventAnalytics(
            "User",
            "click_find_search_near_me",
            "App Users",
            "Near Me", null, short
        )
    }

    fun eventUserClickMapTabNearMe() {
        dm.analytics.commonEventAnalytics(
            "User",
            "click_map_tab_near_me",
            "App Users",
            "Near Me", null
        )
    }

    fun eventUserClickListTabNearMe() {
        dm.analytics.commonEventAnalytics(
            "User",
            "click_list_tab_near_me",
            "App Users",
            "Near Me", null
        )

    }

    /**
     * Selecting a user from the map pin, the near-me list or the app-users list always sends the
     * fixed label "User Profile" plus the caller's short value.
     */
    fun eventUserClickMapPinNearMe(short: String) {
        dm.analytics.commonEventAnalytics(
            "User",
            "click_map_pin_near_me",
            "App Users",
            "User Profile", null, short
        )
    }

    fun eventUserClickUserNearMe(short: String) {
        dm.analytics.commonEventAnalytics(
            "User",
            "click_user_near_me",
            "App Users",
            "User Profile", null, short
        )
    }

    fun eventUserClickUserAppUsers(short: String) {
        dm.analytics.commonEventAnalytics(
            "User",
            "click_user_app_users",
            "App Users",
            "User Profile", null, short
        )
    }

    /**
     * The profile view itself sends the same "User Profile" label but with no short value and no
     * chapter list.
     */
    fun eventUserViewUserProfile() {
        dm.analytics.commonEventAnalytics(
            "User",
            "view_user_profile",
            "App Users",
            "User Profile", null
        )
    }
}
