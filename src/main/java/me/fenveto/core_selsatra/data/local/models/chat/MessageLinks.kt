/*
 * Realm models of the cards a chat message can carry: news, poll, forum post, event with its
 * address, and agenda item. Every constructor parameter has a default, which gives each class the
 * no-argument constructor Realm needs, and the classes are open so Realm can subclass them.
 */
package me.fenveto.core_selsatra.data.local.models.chat

import io.realm.RealmObject

/** Items shared into a chat, as their cards show them; [key] is the chat id. */
open class MessageLinkNews(var key: String = "", var threadMenuId: String = "", var newsId: String = "", var newsText: String = "",
                           var newsTitle: String = "", var newsDate: Int = 0) : RealmObject()

/**
 * Unlike the other cards, the poll takes threadMenuId before key, so positional callers must
 * follow this order.
 */
open class MessageLinkPoll(var threadMenuId: String = "", var key: String = "", var pollId: String = "", var pollText: String = "") : RealmObject()

open class MessageLinkForum(var key: String = "", var forumId: String = "", var forumImageTitle: String = "", var forumTitle: String = "",
                            var forumContent: String = "", var forumImageContent: String = "", var create: Int = 0) : RealmObject()

/**
 * address links to a separate MessageLinkEventAddress object and is null when the card has none.
 */
open class MessageLinkEvent(var key: String = "", var eventId: String = "", var eventTitle: String = "", var eventDescription: String = "",
                            var eventStart: Int = 0, var eventEnd: Int = 0, var eventImage: String = "", var eventTimeZoneCode: String = "",
                            var eventTimeZoneUtc: String = "", var address: MessageLinkEventAddress? = null) : RealmObject()

open class MessageLinkEventAddress(var key: String = "", var addressId: String = "", var addressCountry: String = "", var addressState: String = "",
                                   var addressCity: String = "", var addressLine1: String = "", var addressLine2: String = "",
                                   var addressZip: String = "") : RealmObject()

/**
 * Start and end are Int like the other card times, with the time zone kept beside them as code and
 * UTC text.
 */
open class MessageLinkAgenda(var key: String = "", var agendaId: String = "", var agendaStart: Int = 0, var agendaEnd: Int = 0,
                             var agendaText: String = "", var sessionDescription: String = "", var agendaTrackName: String = "",
                             var agendaTrackColor: String = "", var agendaTimeZoneCode: String = "", var agendaTimeZoneUtc: String = "") : RealmObject()
