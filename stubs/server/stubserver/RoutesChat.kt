// Stand-in backend (see Server.kt): routes of the chat area. Seed key "chats": each chat with its
// members and messages (who read each); "chat_events" queues what the chat listener (a long poll
// with Etag/Last-Modified) hands each user; "chat_uploads" keeps the files sent in messages.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The number of the last listener event; never reset, so an Etag from before a reset stays below new events. Events keep 60 s. */
private var chatSeq = 0

private fun now() = System.currentTimeMillis() / 1000
private fun JsonObject.ids(key: String) = getAsJsonArray(key).map { it.asString }
private fun JsonObject.messages() = getAsJsonArray("messages").map { it.asJsonObject }
private fun Server.user(id: String?) = rows("users").firstOrNull { it.str("id") == id }
private fun strings(values: List<String>) = JsonArray().apply { values.forEach { add(it) } }

/** The chat [id] of which [me] is a member (404 otherwise). */
private fun Server.chat(id: String, me: String) = row("chats", "id", id).takeIf { me in it.ids("users") } ?: fail(404, "Chat not found.")

/** [chat] as [me] sees it in a list: a direct chat shows the other member's name and picture. */
private fun Server.dialog(chat: JsonObject, me: String): JsonObject {
    val others = chat.ids("users") - me
    val other = if (chat.str("type") == "direct") user(others.firstOrNull()) else null
    return JsonObject().apply {
        addProperty("id", chat.str("id"))
        addProperty("type", chat.str("type"))
        addProperty("dialog_name", other?.str("visible_username") ?: chat.str("dialog_name"))
        addProperty("dialog_photo", other?.str("logo").orEmpty())
        add("users", JsonArray().apply { others.forEach { add(JsonObject().apply { addProperty("id", it) }) } })
        add("last_message", JsonObject().apply { addProperty("text", chat.messages().lastOrNull()?.str("message").orEmpty()) })
        addProperty("unread_count", chat.messages().count { it.str("user_id") != me && me !in it.ids("read_by") })
    }
}

private fun Server.message(m: JsonObject) = JsonObject().apply {
    val author = user(m.str("user_id"))
    addProperty("id", m.str("id"))
    add("user", JsonObject().apply {
        addProperty("id", m.str("user_id")); addProperty("name", author?.str("visible_username").orEmpty()); addProperty("image", author?.str("logo").orEmpty())
    })
    addProperty("message", m.str("message"))
    addProperty("created_at", m.get("created_at").asLong)
    addProperty("read_at", m.get("read_at").asLong)
    add("attachments", m.get("attachments"))
}

private fun Server.addMessage(chat: JsonObject, userId: String, text: String, attachments: JsonArray = JsonArray()) {
    chat.getAsJsonArray("messages").add(JsonObject().apply {
        addProperty("id", ((chat.messages().mapNotNull { it.str("id")?.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString())
        addProperty("user_id", userId); addProperty("message", text); addProperty("created_at", now()); addProperty("read_at", 0)
        add("read_by", strings(listOf(userId))); add("attachments", attachments)
    })
    chat.addProperty("updated_at", now())
}

/** Tells [users] (all members by default) through their listeners that [chat] changed. */
private fun Server.event(chat: JsonObject, action: String, users: List<String> = chat.ids("users")) {
    users.forEach { u ->
        table("chat_events").add(JsonObject().apply {
            addProperty("seq", ++chatSeq); addProperty("user_id", u); addProperty("action", action)
            addProperty("chat_id", chat.str("id")); addProperty("time", now())
        })
    }
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") (this as Object).notifyAll()
}

private fun httpDate(seconds: Long) = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date(seconds * 1000))

fun Server.routesChat() {
    get("api/chats") {
        val me = userId()
        page(search(rows("chats").filter { me in it.ids("users") && it.str("type") == param("type") }
            .sortedByDescending { it.get("updated_at").asLong }.map { dialog(it, me) }, "dialog_name"))
    }

    get("api/chats/{id}") { val me = userId(); dialog(chat(path("id"), me), me) }

    // a direct chat with one member (the one there is, if any), or a named group chat
    post("api/chats") {
        val me = userId()
        val ids = list("user_ids").filter { it != me }.distinct()
        val group = param("type") == "group"
        if (ids.isEmpty() || (!group && ids.size > 1) || ids.any { user(it) == null }) fail(422, "Choose the members of the chat.")
        if (!group) rows("chats").firstOrNull { it.str("type") == "direct" && it.ids("users").toSet() == setOf(me, ids[0]) }?.let { return@post dialog(it, me) }
        val name = param("name").orEmpty().trim()
        if (group && name.isEmpty()) fail(422, "Name cannot be blank.")
        val chat = add("chats", "id", JsonObject().apply {
            addProperty("type", if (group) "group" else "direct"); addProperty("dialog_name", name)
            add("users", strings(ids + me)); add("messages", JsonArray()); addProperty("updated_at", now())
        })
        event(chat, "update_chat")
        dialog(chat, me)
    }

    // newest first
    get("api/chats/{id}/messages") { val me = userId(); mapOf("items" to page(chat(path("id"), me).messages().reversed().map { message(it) })) }

    post("api/chats/{id}/messages") {
        val me = userId()
        val chat = chat(path("id"), me)
        val text = param("message").orEmpty().trim()
        val file = files.firstOrNull { it.name == "file" }
        if (text.isEmpty() && file == null) fail(422, "Message cannot be blank.")
        val attachments = JsonArray()
        file?.let { f ->
            val base = "https://" + header("Host") + "/api/chats/uploads/"
            val thumb = files.firstOrNull { it.name == "thumb" }
            val upload = add("chat_uploads", "upload_id", JsonObject().apply {
                addProperty("type", f.type); addProperty("data", Base64.getEncoder().encodeToString(f.bytes))
                addProperty("thumb", thumb?.let { Base64.getEncoder().encodeToString(it.bytes) })
            })
            val id = upload.str("upload_id")
            attachments.add(JsonObject().apply {
                addProperty("upload_id", id); addProperty("filename", "$id-${f.fileName}"); addProperty("url", "$base$id/${f.fileName}")
                addProperty("file_real_name", f.fileName)
                add("metadata", JsonObject().apply { addProperty("mime_type", f.type); addProperty("thumb", if (thumb == null) "" else "$base$id/thumb.jpg") })
            })
        }
        addMessage(chat, me, text, attachments)
        event(chat, "update_chat")
        message(chat.messages().last())
    }

    // the files of messages, as links in the app open them (no token)
    get("api/chats/uploads/{id}/{name}") {
        val upload = row("chat_uploads", "upload_id", path("id"))
        Base64.getDecoder().decode(upload.str(if (path("name") == "thumb.jpg") "thumb" else "data") ?: fail(404, "Not found."))
    }

    post("api/chats/{id}/read") {
        val me = userId()
        val chat = chat(path("id"), me)
        val unread = chat.messages().filter { me !in it.ids("read_by") }
        unread.forEach { it.getAsJsonArray("read_by").add(me); if (it.get("read_at").asLong == 0L) it.addProperty("read_at", now()) }
        if (unread.isNotEmpty()) event(chat, "read_chat")
        null
    }

    post("api/chats/{id}/leave") {
        val me = userId()
        val chat = chat(path("id"), me)
        if (chat.str("type") != "group") fail(422, "Only a group chat can be left.")
        chat.add("users", strings(chat.ids("users") - me))
        addMessage(chat, "0", "${user(me)?.str("visible_username").orEmpty()} left the chat")
        event(chat, "user_leave", listOf(me))
        event(chat, "update_chat")
        null
    }

    // the chat listener: answers with the user's first event after the one of If-None-Match (the
    // oldest kept without it), or 304 when none comes within 8 s (under the app's 10 s read timeout)
    get("api/chats/listen") {
        val me = userId()
        val after = header("If-None-Match")?.toIntOrNull() ?: 0
        val end = System.currentTimeMillis() + 8000
        while (true) {
            rows("chat_events").firstOrNull { it.str("user_id") == me && it.get("seq").asInt > after && it.get("time").asLong >= now() - 60 }?.let {
                ex.responseHeaders.set("Etag", it.str("seq"))
                ex.responseHeaders.set("Last-Modified", httpDate(it.get("time").asLong))
                return@get mapOf("action" to it.str("action"), "chat_id" to it.get("chat_id").asInt)
            }
            val left = end - System.currentTimeMillis()
            if (left <= 0) return@get Reply(304, null)
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") (this@routesChat as Object).wait(left)
        }
    }
}
