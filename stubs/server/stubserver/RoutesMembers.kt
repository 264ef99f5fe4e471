// Stand-in backend (see Server.kt): routes of the members area. Data under seed keys "users" (each
// with id, email, password (plain, stand-in only), profile fields as ModelMember's JSON names,
// "follows" and "blocked": ids of other users), "pop_up", "notes" (owner_id writes about user_id)
// and "bookmarks" (posts owner_id saved).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Never sent: secrets and the lists the viewer's own fields are made from. */
private val HIDDEN = setOf("password", "follows", "blocked")
/** Sent only when named in `expand`. */
private val EXPAND_ONLY = setOf("private", "update_line1", "update_line2")

fun userRow(id: String?) = Server.row("users", "id", id)
private fun JsonObject.ids(key: String): JsonArray = getAsJsonArray(key) ?: JsonArray().also { add(key, it) }
private fun JsonArray.has(id: String?) = any { it.asString == id }
private fun note(owner: String, userId: String?) = Server.rows("notes").firstOrNull { it.str("owner_id") == owner && it.str("user_id") == userId }

/** A member as [viewer] sees it: with their favourite status, note about them and, when saved, their card (user_card {time}). */
fun Call.memberOf(u: JsonObject, viewer: String): JsonObject = u.deepCopy().apply {
    val expand = list("expand").flatMap { it.split(",") }
    (HIDDEN + EXPAND_ONLY.filter { it !in expand }).forEach { remove(it) }
    addProperty("follow_status", if (userRow(viewer).ids("follows").has(u.str("id"))) "1" else "0")
    addProperty("follow_note", note(viewer, u.str("id"))?.str("note_text") ?: "")
    Server.rows("cards").firstOrNull { it.str("owner_id") == viewer && it.str("user_id") == u.str("id") }
        ?.let { c -> add("user_card", JsonObject().apply { addProperty("time", c.str("time")) }) }
}

/** Miles between two points (haversine). */
private fun miles(lat1: Double, long1: Double, lat2: Double, long2: Double): Double {
    val r = Math.toRadians(1.0)
    val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((long2 - long1) * r / 2).pow(2)
    return 3958.8 * 2 * asin(sqrt(a))
}

/** Other members who show their location, nearest first, within `near_me` miles when given; from `lat`/`long` or the viewer's stored place. */
private fun Call.nearMe(viewer: JsonObject, rows: List<JsonObject>): List<JsonObject> {
    val lat = (param("lat") ?: viewer.str("user_lat"))?.toDoubleOrNull() ?: fail(422, "Your location is unknown.")
    val long = (param("long") ?: viewer.str("user_long"))?.toDoubleOrNull() ?: fail(422, "Your location is unknown.")
    val radius = param("near_me")?.toDoubleOrNull() ?: Double.MAX_VALUE
    return rows.filter { it.str("id") != viewer.str("id") && it.str("hide_location") != "1" && it.str("user_lat").orEmpty().isNotEmpty() }
        .map { it to miles(lat, long, it.str("user_lat")!!.toDouble(), it.str("user_long")!!.toDouble()) }
        .filter { it.second <= radius }.sortedBy { it.second }.map { it.first }
}

fun Server.routesMembers() {
    // the members list: search, favourites (filter=follow), chapters, near me (near_me miles), paged
    get("api/users") {
        val me = userId()
        var rows = search(rows("users"), "visible_username", "second_profile_row", "third_profile_row")
        if (param("filter") == "follow") rows = rows.filter { userRow(me).ids("follows").has(it.str("id")) }
        list("chapter_id").takeIf { it.isNotEmpty() }?.let { ids -> rows = rows.filter { r -> r.ids("chapters").any { it.asJsonObject.str("id") in ids } } }
        if (param("near_me") != null) rows = nearMe(userRow(me), rows)
        page(rows).map { memberOf(it, me) }
    }
    get("api/users/near-me") { val me = userId(); page(nearMe(userRow(me), search(rows("users"), "visible_username"))).map { memberOf(it, me) } }
    get("api/users/me") { val me = userId(); memberOf(userRow(me), me) }
    get("api/users/{id}") { memberOf(userRow(path("id")), userId()) }
    // the avatar: a multipart "file" (and "thumb"); the profile comes back with its new logo
    post("api/users/me/logo") {
        val me = userId()
        val file = files.firstOrNull { it.name == "file" } ?: fail(422, "File cannot be blank.")
        val avatar = add("avatars", "id", JsonObject().apply { addProperty("bytes", java.util.Base64.getEncoder().encodeToString(file.bytes)) })
        userRow(me).addProperty("logo", "https://localhost:8443/api/avatars/${avatar.str("id")}")
        memberOf(userRow(me), me)
    }
    get("api/avatars/{id}") { java.util.Base64.getDecoder().decode(row("avatars", "id", path("id")).str("bytes")) }
    get("api/pop-up") { userId(); data.getAsJsonObject("pop_up") ?: Reply(204, null) }

    // favourites and blocks: lists of ids on the signed-in user
    for ((url, key) in listOf("api/user-follow" to "follows", "api/user-block" to "blocked")) {
        post(url) {
            val id = userRow(param("user_id")).str("id")
            userRow(userId()).ids(key).run { if (!has(id)) add(id) }
            null
        }
        delete("$url/{id}") { userRow(userId()).ids(key).run { removeAll { it.asString == path("id") } }; null }
    }

    // notes: one per member about whom the signed-in user writes
    get("api/notes") {
        val me = userId()
        val rows = rows("notes").filter { it.str("owner_id") == me }.map { n ->
            val u = userRow(n.str("user_id"))
            JsonObject().apply {
                listOf("id", "note_text", "note_updated").forEach { add(it, n[it]) }
                add("user", JsonObject().apply { add("id", u["id"]); addProperty("user_logo", u.str("logo").orEmpty()); add("visible_username", u["visible_username"]) })
            }
        }
        page(rows.filter { n -> param("search").orEmpty().let { q -> q.isEmpty() || listOf(n.str("note_text"), n.getAsJsonObject("user").str("visible_username")).any { it.orEmpty().contains(q, true) } } }
            .sortedByDescending { it.str("note_updated")!!.toLong() })
    }
    post("api/notes") {
        val me = userId()
        val id = userRow(param("user_id")).str("id")
        if (note(me, id) != null) fail(422, "A note about this member already exists.")
        add("notes", "id", JsonObject().apply { addProperty("owner_id", me); addProperty("user_id", id); writeNote(this@post) })
        Reply(201, null)
    }
    put("api/notes/{userId}") { (note(userId(), path("userId")) ?: fail(404, "Not found.")).writeNote(this); null }
    delete("api/notes/{userId}") { val n = note(userId(), path("userId")) ?: fail(404, "Not found."); table("notes").remove(n); null }

    // bookmarked posts of the signed-in user
    get("api/bookmarks") {
        val me = userId()
        page(search(rows("bookmarks").filter { it.str("owner_id") == me }, "news_title", "news_text").map { b -> b.deepCopy().apply { remove("owner_id") } })
    }
}

private fun JsonObject.writeNote(call: Call) {
    addProperty("note_text", call.param("note_text")?.takeIf { it.isNotBlank() } ?: fail(422, "Note cannot be blank."))
    addProperty("note_updated", (System.currentTimeMillis() / 1000).toString())
}
