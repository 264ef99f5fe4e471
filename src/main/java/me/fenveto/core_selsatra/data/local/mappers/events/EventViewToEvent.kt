/*
 * Turns a cached EventView into the Event of the events list, passing the fields the list needs by
 * position in Event's constructor.
 */
package me.fenveto.core_selsatra.data.local.mappers.events

import io.realm.RealmList
import me.fenveto.core_selsatra.data.local.mappers.Mapper
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventView
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventViewCategory
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventViewTimeZone
import me.fenveto.core_selsatra.data.local.models.events.events.Event
import me.fenveto.core_selsatra.data.local.models.events.events.EventTags

/** The events-list row of an event view (after a schedule/follow change the list row is replaced by it). */
class EventViewToEvent : Mapper<EventView, Event> {
    /**
     * Each view tag becomes an EventTags that carries the event's own id, and a missing category
     * or time zone becomes an empty default object, so Event never receives null for either.
     */
    override fun transform(model: EventView) = Event(model.eventId, model.eventTitle, model.eventChapterId, model.isPinToTop,
        model.tags.mapTo(RealmList()) { EventTags(it.tag, it.tagId, it.tagBgColor, it.tagTxtColor, model.eventId) },
        model.category ?: EventViewCategory(), model.eventStart, model.eventEnd, model.eventTimeZone ?: EventViewTimeZone(),
        model.eventTimezoneCheck, model.showLocalTime, model.address, model.eventDescription, model.eventImage, model.isSchedule)
}
