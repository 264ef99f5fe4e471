/*
 * Gson shape of one event, with nested types for its timezone, sponsor groups, tags, category,
 * address, speakers, action buttons, surveys and ratings. Flags such as schedule, follow,
 * pin_to_top, is_agenda_available and show_local_time arrive as Ints, and only showLocalTime turns
 * one into a Boolean here. Every parameter has a default, so missing keys leave empty strings,
 * zeros, empty lists or empty nested objects; eventTimeZone alone stays null. Ids keep the JSON's
 * types: the event, group, partner and action ids are Ints, while the category, tag and speaker
 * ids are Strings. isAgendaAvailable gets the Java getter getIsAgendaAvailable instead of the
 * isAgendaAvailable that Kotlin gives is-prefixed properties.
 */
package me.fenveto.core_selsatra.data.remote.models.events

import com.google.gson.annotations.SerializedName
import me.fenveto.core_selsatra.data.remote.models.common.RatingResponse

/** An event as `GET api/events/{id}` (and the events list) sends it; EventResponseToEventView reads it. */
class EventViewResponse(
    @SerializedName("event_id") var eventId: Int = 0,
    @SerializedName("eventTimezone") var eventTimeZone: EventTimeZone? = null,
    @SerializedName("partnerGroups") var partnerGroups: List<PartnerGroups> = listOf(),
    @SerializedName("tags") var tags: List<Tags> = listOf(),
    @SerializedName("surveys") var surveys: List<Survey> = listOf(),
    @SerializedName("ratings") var ratings: List<RatingResponse> = listOf(),
    @SerializedName("schedule") var schedule: Int = 0,
    @SerializedName("follow") var follow: Int = 0,
    @SerializedName("category") var category: Category = Category(),
    @SerializedName("event_register_link") var eventRegisterLink: String = "",
    @get:JvmName("getIsAgendaAvailable") @SerializedName("is_agenda_available") var isAgendaAvailable: Int = 0,
    @SerializedName("event_map") var eventMap: String = "",
    @SerializedName("event_status") var eventStatus: String = "",
    @SerializedName("category_id") var categoryId: String = "",
    @SerializedName("event_help_link") var eventHelpLink: String = "",
    @SerializedName("address") var address: Address = Address(),
    @SerializedName("event_image") var eventImage: String = "",
    @SerializedName("event_end") var eventEnd: Int = 0,
    @SerializedName("event_start") var eventStart: Int = 0,
    @SerializedName("event_description") var eventDescription: String = "",
    @SerializedName("event_title") var eventTitle: String = "",
    @SerializedName("chapter_id") var eventChapterId: String = "",
    @SerializedName("pin_to_top") var pinToTop: Int = 0,
    @SerializedName("event_sponsor_text") var eventSponsorText: String = "",
    @SerializedName("eventActions") var actions: List<Action> = listOf(),
    @SerializedName("event_timezone_check") var eventTimezoneCheck: String = "",
    @SerializedName("speakers") var speakers: List<Speakers> = listOf(),
    @SerializedName("show_local_time") var localTime: Int = 0
) {
    // True only for exactly 1. A value of 0, which is also what a missing key leaves, or 2 or -1
    // all give false.
    fun showLocalTime() = localTime == 1

    // timezoneSort and timezoneId are numbers, while timezoneUtc and timezoneCode are text. This
    // is the only nested object of the event left null when absent.
    class EventTimeZone(
        @SerializedName("timezone_sort") var timezoneSort: Int = 0,
        @SerializedName("timezone_utc") var timezoneUtc: String = "",
        @SerializedName("timezone_code") var timezoneCode: String = "",
        @SerializedName("timezone_name") var timezoneName: String = "",
        @SerializedName("timezone_id") var timezoneId: Int = 0
    )

    // A sponsor group. partnerPerGroup and groupStatus are strings as sent, so any count or status
    // test must parse them or compare them as text.
    class PartnerGroups(
        @SerializedName("partners") var partners: List<Partners> = listOf(),
        @SerializedName("partner_per_group") var partnerPerGroup: String = "",
        @SerializedName("group_status") var groupStatus: String = "",
        @SerializedName("group_name") var groupName: String = "",
        @SerializedName("group_id") var groupId: Int = 0
    )

    // partnerId is an Int, while the category and tag ids are Strings; keep that in mind when
    // matching ids.
    class Partners(
        @SerializedName("partner_brief_description") var partnerBriefDescription: String = "",
        @SerializedName("partner_logo") var partnerLogo: String = "",
        @SerializedName("partner_name") var partnerName: String = "",
        @SerializedName("partner_id") var partnerId: Int = 0
    )

    // tagStatus has no counterpart among the fields of the local EventTags, which adds a key
    // instead.
    class Tags(
        @SerializedName("tag") var tag: String = "",
        @SerializedName("tag_id") var tagId: String = "",
        @SerializedName("tag_bg_color") var tagBgColor: String = "",
        @SerializedName("tag_txt_color") var tagTxtColor: String = "",
        @SerializedName("tag_status") var tagStatus: String = ""
    )

    // categorySort is a String, so sorting by it compares text unless it is parsed first: "10"
    // sorts before "9".
    class Category(
        @SerializedName("category_sort") var categorySort: String = "",
        @SerializedName("category_status") var categoryStatus: String = "",
        @SerializedName("category_icon") var categoryIcon: String = "",
        @SerializedName("category_name") var categoryName: String = "",
        @SerializedName("category_id") var categoryId: String = ""
    )

    // Unlike the chat card's nullable address, this one defaults to an empty Address. A missing
    // key therefore yields all-empty strings, not null.
    class Address(
        @SerializedName("address_id") var addressId: String = "",
        @SerializedName("address_country") var addressCountry: String = "",
        @SerializedName("address_state") var addressState: String = "",
        @SerializedName("address_city") var addressCity: String = "",
        @SerializedName("address_line1") var addressLine1: String = "",
        @SerializedName("address_line2") var addressLine2: String = "",
        @SerializedName("address_zip") var addressZip: String = ""
    )

    // speakerId is a String, unlike partnerId. speakerTitle and speakerLogo are kept as sent.
    class Speakers(
        @SerializedName("speaker_title") var speakerTitle: String = "",
        @SerializedName("speaker_name") var speakerName: String = "",
        @SerializedName("speaker_logo") var speakerLogo: String = "",
        @SerializedName("speaker_id") var speakerId: String = ""
    )

    // One action button of the event. It carries its look (buttonTitle, buttonColor, textColor),
    // what it does (actionType, actionValue) and an Int eventId back to its event. sortPosition is
    // a String, so as text "10" sorts before "2".
    class Action(
        @SerializedName("action_id") var actionId: Int = 0,
        @SerializedName("event_id") var eventId: Int = 0,
        @SerializedName("action_type") var actionType: String = "",
        @SerializedName("action_name") var actionName: String = "",
        @SerializedName("button_title") var buttonTitle: String = "",
        @SerializedName("button_color") var buttonColor: String = "",
        @SerializedName("text_color") var textColor: String = "",
        @SerializedName("action_value") var actionValue: String = "",
        @SerializedName("sort_position") var sortPosition: String = "",
        @SerializedName("action_status") var actionStatus: String = ""
    )

    // A survey attached to the event. Every scalar field but pollId is a String, including
    // pinToTop, numOfAnswers, vote and displayPoll, so a test such as numOfAnswers > 1 needs
    // parsing first.
    class Survey(
        @SerializedName("poll_id") var pollId: Int = 0,
        @SerializedName("user_id") var userId: String = "",
        @SerializedName("poll_date") var pollDate: String = "",
        @SerializedName("poll_status") var pollStatus: String = "",
        @SerializedName("poll_text") var pollText: String = "",
        @SerializedName("pin_to_top") var pinToTop: String = "",
        @SerializedName("sponsored_by") var sponsoredBy: String = "",
        @SerializedName("poll_push") var pollPush: String = "",
        @SerializedName("show_in_feed") var showInFeed: String = "",
        @SerializedName("allow_custom_answer") var allowCustomAnswer: String = "",
        @SerializedName("num_of_answers") var numOfAnswers: String = "",
        @SerializedName("user") var user: User = User(),
        @SerializedName("polls_answers") var pollsAnswers: List<PollsAnswer> = listOf(),
        @SerializedName("feed_type") var feedType: String = "",
        @SerializedName("vote") var vote: String = "",
        @SerializedName("require_answer_option") var requireAnswerOption: String = "",
        @SerializedName("display_poll") var displayPoll: String = ""
    ) {
        // The survey's author. The name is split into prefix, first name and last name, so a full
        // name has to be built by joining them.
        class User(
            @SerializedName("user_id") var userId: String = "",
            @SerializedName("user_prefix") var userPrefix: String = "",
            @SerializedName("user_fname") var userFname: String = "",
            @SerializedName("user_lname") var userLname: String = "",
            @SerializedName("user_logo") var userLogo: String = "",
            @SerializedName("user_company") var userCompany: String = "",
            @SerializedName("user_occupation") var userOccupation: String = "",
            @SerializedName("user_city") var userCity: String = "",
            @SerializedName("user_state") var userState: String = "",
            @SerializedName("user_country") var userCountry: String = ""
        )

        // pollAnswerId is an Int, but pollId here is a String, unlike Survey.pollId, so comparing
        // the two needs a conversion. pollAnswerCount and selected are Strings too. isCustom gets
        // the Java getter getIsCustom instead of the isCustom that Kotlin gives is-prefixed
        // properties.
        class PollsAnswer(
            @SerializedName("poll_answer_id") var pollAnswerId: Int = 0,
            @SerializedName("poll_id") var pollId: String = "",
            @SerializedName("poll_answer") var pollAnswer: String = "",
            @SerializedName("poll_answer_count") var pollAnswerCount: String = "",
            @get:JvmName("getIsCustom") @SerializedName("is_custom") var isCustom: String = "",
            @SerializedName("selected") var selected: String = ""
        )
    }
}
