package me.fenveto.core_selsatra.data.local.models.events.events

import com.selsatra.gen_models.annotations.GenExI
import io.realm.RealmList
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventViewAddress
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventViewCategory
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventViewTimeZone

/** A row of the events list (made from an EventView by EventViewToEvent). */
open class Event(
    @GenExI(name = "getModelId") var eventId: String = "",
    var eventTitle: String = "",
    var eventChapterId: String = "",
    var isPinToTop: Boolean = false,
    var tags: RealmList<EventTags> = RealmList(),
    var category: EventViewCategory = EventViewCategory(),
    var eventStart: Int = 0,
    var eventEnd: Int = 0,
    var eventTimeZone: EventViewTimeZone = EventViewTimeZone(),
    var eventTimezoneCheck: String = "",
    var localTime: Boolean = false,
    var eventAddress: EventViewAddress? = null,
    var eventDescription: String = "",
    var eventImage: String = "",
    var isSchedule: Boolean? = false
) {
    fun showLocalTime() = localTime
}

/** A tag of an event row; key tells the rows apart (the event id). */
open class EventTags(var tag: String = "", var tagId: String = "", var tagBgColor: String = "", var tagTxtColor: String = "", var key: String = "")
