// Stand-in backend (see Server.kt): my schedule, made from the events the user scheduled and the
// sessions in their agenda (seed keys of RoutesEvents).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private fun mine(key: String, user: String, field: String) = Server.rows(key).filter { it.str("user_id") == user }.mapNotNull { it.str(field) }

fun Server.routesSchedule() {
    // my scheduled events, each with my sessions of it; search and paging
    get("api/schedule") {
        val user = userId()
        val sessions = mine("agenda_scheduled", user, "agenda_id")
        page(search(rows("events").filter { it.str("event_id") in mine("events_schedule", user, "event_id") }, "event_title").map { e ->
            JsonObject().apply {
                addProperty("id", e.str("event_id")); addProperty("title", e.str("event_title"))
                addProperty("start", e.str("event_start")); addProperty("end", e.str("event_end"))
                add("eventTimezone", e.get("eventTimezone")); add("address", e.get("address"))
                add("scheduled_agenda", JsonArray().apply { rows("agenda").filter { it.str("event_id") == e.str("event_id") && it.str("id") in sessions }.forEach { add(it) } })
            }
        }.sortedBy { it.str("start")?.toLong() })
    }
    // my sessions between from and to (Unix seconds)
    get("api/schedule/agendas") {
        val user = userId()
        val from = param("from")!!.toLong()
        val to = param("to")!!.toLong()
        page(rows("agenda").filter { it.str("id") in mine("agenda_scheduled", user, "agenda_id") && it.str("from")!!.toLong() <= to && it.str("to")!!.toLong() >= from }
            .sortedBy { it.str("from")!!.toLong() }, 100)
    }
}
