// Stand-in backend (see Server.kt): routes of the events area (events, sessions, speakers, partners,
// event actions' links and files, attendees); data under the seed keys named below.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The user's marks (schedule, follow, my agenda): rows {user_id, <field>} under [key]. */
private fun marked(key: String, user: String, field: String, id: String?) = Server.rows(key).any { it.str("user_id") == user && it.str(field) == id }

private fun mark(key: String, user: String, field: String, id: String, on: Boolean) {
    Server.table(key).removeAll { (it as JsonObject).str("user_id") == user && it.str(field) == id }
    if (on) Server.table(key).add(JsonObject().apply { addProperty("user_id", user); addProperty(field, id) })
}

/** An event as the user sees it: with its schedule and follow flags. */
private fun event(row: JsonObject, user: String) = row.deepCopy().apply {
    addProperty("schedule", if (marked("events_schedule", user, "event_id", row.str("event_id"))) 1 else 0)
    addProperty("follow", if (marked("events_follow", user, "event_id", row.str("event_id"))) 1 else 0)
}

private fun agenda(row: JsonObject, user: String) = row.deepCopy().apply {
    addProperty("scheduled", if (marked("agenda_scheduled", user, "agenda_id", row.str("id"))) "1" else "0")
}

private fun JsonObject.num(key: String) = str(key)?.toLongOrNull() ?: 0

fun Server.routesEvents() {
    // the events list: search, my schedule, past, categories, tags, a day (from..to) and paging
    get("api/events") {
        val user = userId()
        val now = System.currentTimeMillis() / 1000
        val rows = search(rows("events"), "event_title", "event_description").map { event(it, user) }.filter { e ->
            (param("schedule") == null || e.num("schedule") == 1L) &&
                (if (param("past") != null) e.num("event_end") < now else e.num("event_end") >= now || param("from") != null) &&
                (list("category").isEmpty() || e.getAsJsonObject("category")?.str("category_id") in list("category")) &&
                (list("tags").isEmpty() || e.getAsJsonArray("tags")?.any { (it as JsonObject).str("tag_id") in list("tags") } == true) &&
                (param("from") == null || e.num("event_end") >= param("from")!!.toLong() && e.num("event_start") <= param("to")!!.toLong())
        }.sortedBy { it.num("event_start") }
        page(rows)
    }
    // the events' categories (for the category picker)
    get("api/event-categories") { userId(); rows("events").mapNotNull { it.getAsJsonObject("category") }.distinctBy { it.str("category_id") } }
    // the event screen, and the live event screen (fields/expand)
    get("api/events/{eventId}") { shape(event(row("events", "event_id", path("eventId")), userId())) }
    post("api/events-schedule") { mark("events_schedule", userId(), "event_id", row("events", "event_id", param("event_id")).str("event_id")!!, true); null }
    delete("api/events-schedule/{eventId}") { mark("events_schedule", userId(), "event_id", path("eventId"), false); null }
    post("api/events-follow") { mark("events_follow", userId(), "event_id", row("events", "event_id", param("event_id")).str("event_id")!!, true); null }
    delete("api/events-follow/{eventId}") { mark("events_follow", userId(), "event_id", path("eventId"), false); null }
    // sessions of an event: my agenda (scheduled), search, tracks, from/to and paging
    get("api/agenda") {
        val user = userId()
        page(search(rows("agenda").filter { it.str("event_id") == param("event_id") }, "text").map { agenda(it, user) }.filter { a ->
            (param("scheduled") == null || a.str("scheduled") == "1") &&
                (list("tracks").isEmpty() || a.getAsJsonArray("tracks")?.any { (it as JsonObject).str("track_name") in list("tracks") } == true) &&
                (param("from") == null || a.num("to") >= param("from")!!.toLong()) && (param("to") == null || a.num("from") <= param("to")!!.toLong())
        }.sortedBy { it.num("from") })
    }
    get("api/agenda/{id}") { agenda(row("agenda", "id", path("id")), userId()) }
    get("api/events/{eventId}/tracks") {
        rows("agenda").filter { it.str("event_id") == path("eventId") }.flatMap { it.getAsJsonArray("tracks") ?: JsonArray() }.distinctBy { (it as JsonObject).str("track_name") }
    }
    post("api/agenda-scheduled") { mark("agenda_scheduled", userId(), "agenda_id", row("agenda", "id", param("agenda_id")).str("id")!!, true); null }
    delete("api/agenda-scheduled/{agendaId}") { mark("agenda_scheduled", userId(), "agenda_id", path("agendaId"), false); null }
    // a session's questions: ask, up-vote once
    get("api/agenda/{id}/questions") {
        val user = userId()
        rows("agenda_questions").filter { it.str("session_id") == path("id") }.map { q ->
            q.deepCopy().apply { addProperty("upvote", if (marked("agenda_question_votes", user, "question_id", q.str("session_question_answer_id"))) "1" else "0") }
        }
    }
    post("api/agenda-questions") {
        userId()
        val text = param("text")?.takeIf { it.isNotBlank() } ?: fail(422, "The question cannot be blank.")
        add("agenda_questions", "session_question_answer_id", JsonObject().apply {
            addProperty("session_id", row("agenda", "id", param("agenda_id")).str("id")); addProperty("session_question_answer_text", text); addProperty("session_question_count", "0")
        }); Reply(201, null)
    }
    post("api/agenda-questions/{id}/upvote") {
        val user = userId()
        val q = row("agenda_questions", "session_question_answer_id", path("id"))
        if (marked("agenda_question_votes", user, "question_id", path("id"))) fail(422, "You have already voted.")
        mark("agenda_question_votes", user, "question_id", path("id"), true)
        q.addProperty("session_question_count", (q.num("session_question_count") + 1).toString()); null
    }
    // a session's polls: one vote per user
    get("api/agenda/{id}/polls") {
        val user = userId()
        rows("agenda_polls").filter { it.str("agenda_id") == path("id") }.map { p ->
            val mine = rows("agenda_poll_votes").firstOrNull { it.str("user_id") == user && it.str("poll_id") == p.str("id") }?.str("answer_id")
            p.deepCopy().apply {
                addProperty("vote", if (mine != null) "1" else "0")
                getAsJsonArray("polls_answers").forEach { a -> (a as JsonObject).addProperty("selected", if (a.str("id") == mine) "1" else "0") }
            }
        }
    }
    post("api/agenda-polls/{id}/vote") {
        val user = userId()
        val poll = row("agenda_polls", "id", path("id"))
        if (rows("agenda_poll_votes").any { it.str("user_id") == user && it.str("poll_id") == path("id") }) fail(422, "You have already voted.")
        val answer = poll.getAsJsonArray("polls_answers").map { it as JsonObject }.firstOrNull { it.str("id") == param("answer_id") } ?: fail(422, "Choose an answer.")
        answer.addProperty("count", (answer.num("count") + 1).toString())
        table("agenda_poll_votes").add(JsonObject().apply { addProperty("user_id", user); addProperty("poll_id", path("id")); addProperty("answer_id", answer.str("id")) }); null
    }
    // speakers: of an event (search, paging), one speaker, a speaker's upcoming or past sessions
    get("api/events/{eventId}/speakers") { userId(); page(search(rows("speakers").filter { path("eventId") in it.getAsJsonArray("event_ids").map { e -> e.asString } }, "name")) }
    get("api/speakers/{id}") { userId(); row("speakers", "id", path("id")) }
    get("api/speakers/{speakerId}/agenda") {
        val user = userId()
        val now = System.currentTimeMillis() / 1000
        page(rows("agenda").filter { a -> a.getAsJsonArray("speaker_ids")?.any { it.asString == path("speakerId") } == true && (a.num("to") < now) == (param("past") != null) }
            .map { agenda(it, user) }.sortedBy { it.num("from") })
    }
    // partners of a group (search, paging) and one partner
    get("api/partners") { userId(); page(search(rows("partners").filter { it.str("group_id") == param("group_id") }, "name", "brief_description")) }
    get("api/partners/{id}") { userId(); row("partners", "id", path("id")) }
    // an event action's links and files
    get("api/event-links") { userId(); page(rows("event_links").filter { it.str("event_action_id") == param("event_action_id") }) }
    get("api/event-files") { userId(); page(rows("event_files").filter { it.str("event_action_id") == param("event_action_id") }) }
    // the attendees of an event
    get("api/events/{eventId}/users") { userId(); page(search(rows("event_users").filter { it.str("event_id") == path("eventId") }, "visible_username")) }
}
