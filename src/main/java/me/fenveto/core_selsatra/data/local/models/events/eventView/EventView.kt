/*
 * Models of a full event as CacheEvents stores it: EventView is the Realm object keyed by eventId,
 * and the other classes are the parts it holds in lists or single links. Lists default to empty
 * and links to null, and EventViewToEvent replaces a null category or time zone with an empty
 * object. isSchedule and isFollow have setters renamed to setIsSchedule and setIsFollow for Java,
 * while isAgendaAvailable and isPinToTop keep Kotlin's default setters, setAgendaAvailable and
 * setPinToTop.
 */
package me.fenveto.core_selsatra.data.local.models.events.eventView

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import me.fenveto.core_selsatra.data.local.models.common.ModelViewSurvey
import me.fenveto.core_selsatra.data.local.models.common.RatingCommon

/** An event with everything its General tab shows; kept in the event view cache (dm.cache). */
open class EventView(
    @PrimaryKey var eventId: String = "",
    var eventTimeZone: EventViewTimeZone? = null,
    var partnerGroups: RealmList<EventViewPartnersGroup> = RealmList(),
    var tags: RealmList<EventViewTags> = RealmList(),
    var surveys: RealmList<ModelViewSurvey> = RealmList(),
    var ratings: RealmList<RatingCommon> = RealmList(),
    @set:JvmName("setIsSchedule") var isSchedule: Boolean = false,
    @set:JvmName("setIsFollow") var isFollow: Boolean = false,
    var category: EventViewCategory? = null,
    var eventRegisterLink: String = "",
    var isAgendaAvailable: Boolean = false,
    var eventMap: String = "",
    var eventStatus: String = "",
    var categoryId: String = "",
    var eventHelpLink: String = "",
    var address: EventViewAddress? = null,
    var fullAddress: String = "",
    var eventImage: String = "",
    var eventEnd: Int = 0,
    var eventStart: Int = 0,
    var eventDescription: String = "",
    var eventTitle: String = "",
    var eventChapterId: String = "",
    var isPinToTop: Boolean = false,
    var eventSponsorText: String = "",
    var actions: RealmList<EventViewAction> = RealmList(),
    var eventTimezoneCheck: String = "",
    var speakers: RealmList<EventViewSpeakers> = RealmList(),
    var showLocalTime: Boolean = false
) : RealmObject()

/**
 * The UTC text is a private property with no setter outside the class, so it is set only through
 * the constructor and read through getTimezoneUtc.
 */
open class EventViewTimeZone(var timezoneSort: Int = 0, private var timezoneUtc: String = "", var timezoneCode: String = "",
                             var timezoneName: String = "", var timezoneId: Int = 0, var eventId: String = "") {
    fun getTimezoneUtc() = timezoneUtc
}

/**
 * The tag colours are strings; EventViewToEvent copies them, together with tag and tagId, into the
 * list's EventTags.
 */
open class EventViewTags(var tag: String = "", var tagId: String = "", var eventId: String = "", var tagBgColor: String = "",
                         var tagTxtColor: String = "", var tagStatus: String = "")

open class EventViewSpeakers(var speakerTitle: String = "", var speakerName: String = "", var eventId: String = "",
                             var speakerLogo: String = "", var speakerId: String = "")

/**
 * A partner group nests its partners as a list, and partnerPerGroup is held as a string, not a
 * number.
 */
open class EventViewPartnersGroup(var partners: RealmList<EventViewPartnersGroupPartner> = RealmList(), var partnerPerGroup: String = "",
                                  var groupStatus: String = "", var groupName: String = "", var groupId: String = "", var eventId: String = "")

open class EventViewPartnersGroupPartner(var partnerBriefDescription: String = "", var partnerLogo: String = "", var partnerName: String = "",
                                         var partnerId: String = "", var eventId: String = "")

/**
 * EventView keeps fullAddress as a separate string, while this object keeps the address parts one
 * by one.
 */
open class EventViewAddress(var addressId: String = "", var addressCountry: String = "", var addressState: String = "", var addressCity: String = "",
                            var addressLine1: String = "", var addressLine2: String = "", var addressZip: String = "", var eventId: String = "")

/**
 * EventViewToEvent uses an EventViewCategory() with every field empty when the view has no
 * category.
 */
open class EventViewCategory(var categorySort: String = "", var categoryStatus: String = "", var categoryIcon: String = "",
                             var categoryName: String = "", var categoryId: String = "", var eventId: String = "")

/**
 * An action carries two position fields: sortPosition as a string and index as an Int.
 */
open class EventViewAction(var actionId: String = "", var eventId: String = "", var actionType: String = "", var actionName: String = "",
                           var buttonTitle: String = "", var buttonColor: String = "", var textColor: String = "", var actionValue: String = "",
                           var sortPosition: String = "", var actionStatus: String = "", var index: Int = 0)
