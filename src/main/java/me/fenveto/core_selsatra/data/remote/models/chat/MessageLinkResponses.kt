/*
 * Gson shapes of the items that can be shared into a chat: news, poll, forum post, event and
 * agenda session. Each type mirrors the JSON of its own endpoint, so a timezone or metadata block
 * is declared again in each type rather than shared. Some types add read-only properties that lift
 * a nested value to the top, so callers read pollId, pollText or track without walking the nested
 * objects.
 */
package me.fenveto.core_selsatra.data.remote.models.chat

import com.google.gson.annotations.SerializedName

/** Items shared into a chat as their own screens' endpoints give them (the fields a card shows). */
class MessageLinkNewsResponse(@SerializedName("id") val newsId: String = "", @SerializedName("news_text") val newsText: String = "",
                              @SerializedName("news_title") val newsTitle: String = "", @SerializedName("news_date") val newsDate: Int = 0)

/** A poll is the news item that holds it. */
class MessageLinkPollResponse(@SerializedName("thread_menu_id") val threadMenuId: String = "", @SerializedName("poll") val poll: Poll = Poll()) {
    /**
     * The poll's id and text are read from the "poll" object of the response, not from its top
     * level.
     */
    class Poll(@SerializedName("id") val id: String = "", @SerializedName("text") val text: String = "")

    /**
     * Computed on each read from poll. With no "poll" key, pollId and pollText both give the empty
     * strings of Poll().
     */
    val pollId get() = poll.id
    val pollText get() = poll.text
}

/** The post's time ("created") is in milliseconds, past an Int: the card shows none. */
class MessageLinkForumResponse(@SerializedName("id") val forumId: String = "", @SerializedName("category") val category: Category? = null,
                               @SerializedName("forum_text") val forumText: String = "", val create: Int = 0,
                               @SerializedName("uploads") val uploads: List<Uploads> = listOf()) {
    /**
     * The category may be null, since it has no default object. uploads, by contrast, falls back
     * to an empty list.
     */
    class Category(@SerializedName("icon") val categoryIcon: String = "", @SerializedName("name") val categoryName: String = "")
    /**
     * metadata is nullable, so an upload without it needs a null check before mimeType or thumb is
     * read.
     */
    class Uploads(@SerializedName("metadata") val metadata: Metadata? = null)
    /**
     * The same keys as the chat page's Metadata, but a distinct nested type, so the two are not
     * interchangeable.
     */
    class Metadata(@SerializedName("mime_type") val mimeType: String = "", @SerializedName("thumb") val thumb: String = "")
}

class MessageLinkEventResponse(@SerializedName("event_id") val eventId: String = "", @SerializedName("event_title") val eventTitle: String = "",
                               @SerializedName("event_description") val eventDescription: String = "", @SerializedName("event_start") val eventStart: Int = 0,
                               @SerializedName("event_end") val eventEnd: Int = 0, @SerializedName("event_image") val eventImage: String = "",
                               @get:JvmName("getmEventTimeZone") @SerializedName("eventTimezone") val mEventTimeZone: TimeZone? = null,
                               @SerializedName("address") val address: Address? = null) {
    /**
     * Same keys as the agenda's TimeZone below, but a distinct type, so one cannot be passed where
     * the other is expected.
     */
    class TimeZone(@SerializedName("timezone_code") val timezoneCode: String = "", @SerializedName("timezone_utc") val timezoneUtc: String = "")
    /**
     * All address parts are strings, each defaulting to empty when its key is missing.
     */
    class Address(@SerializedName("address_id") val addressId: String = "", @SerializedName("address_country") val addressCountry: String = "",
                  @SerializedName("address_state") val addressState: String = "", @SerializedName("address_city") val addressCity: String = "",
                  @SerializedName("address_line1") val addressLine1: String = "", @SerializedName("address_line2") val addressLine2: String = "",
                  @SerializedName("address_zip") val addressZip: String = "")
}

/**
 * An agenda session shared into a chat. from and to are Ints like the event's start and end, and
 * the timezone arrives under "agendaTimezone".
 */
class MessageLinkAgendaResponse(@SerializedName("id") val eventsAgendaId: String = "", @SerializedName("from") val eventsAgendaFrom: Int = 0,
                                @SerializedName("to") val eventsAgendaTo: Int = 0, @SerializedName("text") val eventsAgendaText: String = "",
                                @SerializedName("session_description") val sessionDescription: String = "",
                                @SerializedName("tracks") val tracks: List<Track> = listOf(), @SerializedName("agendaTimezone") val agendaTimeZone: TimeZone? = null) {
    /**
     * With tracks [A, B], the track property gives A. With an empty list it gives Track("", "").
     * trackColor stays the server's string, and nothing here parses it.
     */
    class Track(@SerializedName("track_name") val trackName: String = "", @SerializedName("track_color") val trackColor: String = "")
    /**
     * Nullable through agendaTimeZone, which has no default object.
     */
    class TimeZone(@SerializedName("timezone_code") val timezoneCode: String = "", @SerializedName("timezone_utc") val timezoneUtc: String = "")

    /** The session's first track (an empty one when it has none). */
    val track get() = tracks.firstOrNull() ?: Track()
}
