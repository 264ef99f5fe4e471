// Stand-in for the third-party community service (not the real service), served under the path
// prefix hl/ (the app's community menu item names https://localhost:8443/hl/ as its base URL). It has
// its own users ("hl_users": Username, Password, DisplayName, PictureUrl), tokens ("hl_tokens": token
// -> UserKey, sent in the HLAuthToken header), communities ("hl_communities": "Members" = UserKeys,
// CanUserJoin), threads ("hl_threads") and posts ("hl_posts"; the first post of a thread is its
// body). Its JSON is PascalCase with nested objects and ISO dates, as the app's mappers expect. The
// app's own server keeps each member's community credentials for SSO ("hl_sso": app user id ->
// UserKey), asked at api/hl-sso.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

private fun Call.hlUser(): String = header("HLAuthToken")?.let { Server.data.getAsJsonObject("hl_tokens").str(it) }
    ?: fail(401, "Authorization has been denied for this request.")
private fun user(key: String?) = Server.row("hl_users", "UserKey", key)
private fun members(c: JsonObject): JsonArray = c.getAsJsonArray("Members")
private fun community(key: String?) = Server.row("hl_communities", "CommunityKey", key)
private fun JsonObject.isMember(user: String) = members(this).any { it.asString == user }
private fun posts(thread: String?) = Server.rows("hl_posts").filter { it.str("DiscussionThreadKey") == thread }
private fun now() = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
private fun userOf(key: String?) = JsonObject().apply { user(key).let { u -> add("DisplayName", u["DisplayName"]); add("PictureUrl", u["PictureUrl"]) } }

private fun communityOf(c: JsonObject, user: String) = JsonObject().apply {
    listOf("CommunityKey", "CommunityName", "DiscussionKey", "LastMemberJoinedDate").forEach { add(it, c[it]) }
    add("Statistics", JsonObject().apply {
        addProperty("ThreadsCount", Server.rows("hl_threads").count { it.str("DiscussionKey") == c.str("DiscussionKey") })
        addProperty("MemberCount", members(c).size())
    })
    addProperty("CanUserJoin", c["CanUserJoin"].asBoolean)
    addProperty("IsMember", c.isMember(user))
    addProperty("IsSubscribedToDiscussion", c.isMember(user))
}

private fun threadOf(t: JsonObject) = JsonObject().apply {
    listOf("DiscussionThreadKey", "DiscussionKey", "Subject").forEach { add(it, t[it]) }
    val posts = posts(t.str("DiscussionThreadKey"))
    addProperty("CommunityKey", Server.row("hl_communities", "DiscussionKey", t.str("DiscussionKey")).str("CommunityKey"))
    add("User", userOf(posts.first().str("UserKey")))
    add("LastPostDate", posts.last()["DatePosted"])
    addProperty("ReplyCount", posts.size - 1)
}

private fun postOf(p: JsonObject) = JsonObject().apply {
    listOf("DiscussionPostKey", "DiscussionThreadKey", "DatePosted", "body", "markup").forEach { add(it, p[it]) }
    val t = Server.row("hl_threads", "DiscussionThreadKey", p.str("DiscussionThreadKey"))
    add("DiscussionKey", t["DiscussionKey"])
    addProperty("CommunityKey", Server.row("hl_communities", "DiscussionKey", t.str("DiscussionKey")).str("CommunityKey"))
    add("User", userOf(p.str("UserKey")))
}

/** Stores a post of [user] (its text from the Body field) in [thread]. */
private fun Call.addPost(thread: String?, user: String, parent: String?) = Server.add("hl_posts", "DiscussionPostKey", JsonObject().apply {
    addProperty("DiscussionThreadKey", thread); addProperty("ParentPostKey", parent); addProperty("UserKey", user)
    addProperty("DatePosted", now()); addProperty("body", param("Body")?.takeIf { it.isNotBlank() } ?: fail(400, "Body is required.")); addProperty("markup", "")
})

fun Server.routesHL() {
    get("api/hl-sso") {
        val key = data.getAsJsonObject("hl_sso").str(userId()) ?: fail(404, "No community account.")
        user(key).let { u -> JsonObject().apply { add("id", u["UserKey"]); add("username", u["Username"]); add("password", u["Password"]) } }
    }
    post("hl/Authentication/Login") {
        val u = rows("hl_users").firstOrNull { it.str("Username") == param("Username") && it.str("Password") == param("Password") }
            ?: fail(401, "Invalid username or password.")
        val token = UUID.randomUUID().toString().also { data.getAsJsonObject("hl_tokens").add(it, u["UserKey"]) }
        JsonObject().apply { addProperty("Token", token); add("id", u["UserKey"]); add("PictureUrl", u["PictureUrl"]) }
    }
    get("hl/Communities") { val me = hlUser(); page(search(rows("hl_communities"), "CommunityName")).map { communityOf(it, me) } }
    post("hl/Communities/{key}/Join") {
        val me = hlUser()
        val c = community(path("key"))
        if (!c.isMember(me)) {
            if (!c["CanUserJoin"].asBoolean) fail(403, "Access is denied.")
            members(c).add(me)
            c.addProperty("LastMemberJoinedDate", now())
        }
        communityOf(c, me)
    }
    post("hl/Communities/{key}/Leave") {
        val me = hlUser()
        community(path("key")).also { c -> members(c).removeAll { it.asString == me } }.let { communityOf(it, me) }
    }
    post("hl/Communities/{key}/Threads") {
        val me = hlUser()
        val c = community(path("key"))
        if (!c.isMember(me)) fail(403, "Access is denied.")
        val t = add("hl_threads", "DiscussionThreadKey", JsonObject().apply {
            add("DiscussionKey", c["DiscussionKey"]); addProperty("Subject", param("Subject")?.takeIf { it.isNotBlank() } ?: fail(400, "Subject is required."))
        })
        addPost(t.str("DiscussionThreadKey"), me, null)
        threadOf(t)
    }
    get("hl/Discussions/{key}/Threads") {
        hlUser()
        page(search(rows("hl_threads").filter { it.str("DiscussionKey") == path("key") }, "Subject").reversed()).map { threadOf(it) }
    }
    get("hl/Threads/{key}") {
        hlUser()
        val t = row("hl_threads", "DiscussionThreadKey", path("key"))
        val first = posts(t.str("DiscussionThreadKey")).first()
        val c = row("hl_communities", "DiscussionKey", t.str("DiscussionKey"))
        JsonObject().apply {
            listOf("DiscussionThreadKey", "DiscussionKey", "Subject").forEach { add(it, t[it]) }
            listOf("CommunityKey", "CommunityName").forEach { add(it, c[it]) }
            add("discussionPostKey", first["DiscussionPostKey"]); add("body", first["body"]); add("markup", first["markup"])
            user(first.str("UserKey")).let { u -> add("userDisplayName", u["DisplayName"]); add("userPictureUrl", u["PictureUrl"]) }
            addProperty("datePostedTimestamp", Instant.parse(first.str("DatePosted")).toEpochMilli().toString())
        }
    }
    get("hl/Threads/{key}/Posts") { hlUser(); page(posts(row("hl_threads", "DiscussionThreadKey", path("key")).str("DiscussionThreadKey")).drop(1)).map { postOf(it) } }
    post("hl/Threads/{key}/Posts") {
        val me = hlUser()
        val t = row("hl_threads", "DiscussionThreadKey", path("key"))
        if (!row("hl_communities", "DiscussionKey", t.str("DiscussionKey")).isMember(me)) fail(403, "Access is denied.")
        postOf(addPost(t.str("DiscussionThreadKey"), me, param("ParentPostKey")))
    }
}
