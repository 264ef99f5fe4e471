// Stand-in backend (see Server.kt): routes of the events area; data under seed key "events".
package stubserver

fun Server.routesEvents() {
    // the live event screen (ApiLiveEvent): the event with its actions and live tiles
    get("api/events/{eventId}") { userId(); shape(row("events", "event_id", path("eventId"))) }
}
