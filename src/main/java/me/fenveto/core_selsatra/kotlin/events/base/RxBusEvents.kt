package me.fenveto.core_selsatra.kotlin.events.base

import com.prolificinteractive.materialcalendarview.CalendarDay
import me.fenveto.core_selsatra.data.local.models.events.events.Event

/** The event's General tab starts or ends a request. */
class RxBusEventsPublicProgress(val state: Boolean)

/** An event's schedule or follow state changed: its list row is replaced by [event]. */
class RxBusPushEventsPublicUpdate(val event: Event)

/** The event [eventId] was added to or removed from my schedule. */
class RxBusStateChangeEvent(val eventId: String)

/** The session lists are to reload (posted on rxBusRoot): the speaker screen asks, or the list [from] changed my agenda. */
class RxBusEventsSpeakerUpdateAgendaList(val from: Any? = null)

/** The day picked in the events calendar, for the events list. */
class RxBusEventsCalendarDate(val day: CalendarDay, val timeZone: String?)
