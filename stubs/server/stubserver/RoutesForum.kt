// Stand-in backend (see Server.kt): routes of the forum area. Data under seed keys
// "forum_categories" (chapter_id, sponsored_by, pin_to_top, "followers": user ids), "forum_posts"
// (category_id, user_id, created in ms, "followers", "uploads") and "forum_replies" (forum_id,
// parent_id "0" for a reply to the post, user_id, "upvotes": user ids).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private fun JsonObject.ids(key: String): JsonArray = getAsJsonArray(key) ?: JsonArray().also { add(key, it) }
private fun JsonObject.flag(key: String, id: String) = (if (ids(key).any { it.asString == id }) "1" else "0")
private fun JsonObject.toggle(key: String, id: String, on: Boolean) = ids(key).run { removeAll { it.asString == id }; if (on) add(id) }
private fun JsonObject.copy(vararg keys: String) = JsonObject().also { c -> keys.forEach { k -> this[k]?.let { c.add(k, it) } } }

private fun author(id: String?) = userRow(id).copy("id", "logo", "visible_username", "second_profile_row")
private fun posts(categoryId: String?) = Server.rows("forum_posts").filter { it.str("category_id") == categoryId }
private fun replies(forumId: String?) = Server.rows("forum_replies").filter { it.str("forum_id") == forumId }
private fun category(id: String?) = Server.row("forum_categories", "id", id)

/** A category with its counts, the viewer's follow flag and (expand=lastActiveForum) its newest post. */
private fun Call.categoryOf(c: JsonObject, me: String) = c.copy("id", "name", "chapter_id", "sponsored_by", "pin_to_top").apply {
    val posts = posts(c.str("id"))
    val last = posts.maxByOrNull { it.str("created")!!.toLong() }
    addProperty("count", posts.size.toString())
    addProperty("reply_count", posts.sumOf { replies(it.str("id")).size }.toString())
    addProperty("follow", c.flag("followers", me))
    addProperty("empty_post_last", if (last == null) "1" else "0")
    if (last != null && list("expand").any { "lastActiveForum" in it }) add("lastActiveForum", last.copy("forum_text", "created").apply {
        add("forum_id", last["id"]); add("user", author(last.str("user_id"))); add("category", c.copy("id", "name"))
    })
}

private fun postOf(p: JsonObject, me: String) = p.copy("id", "category_id", "forum_text", "created", "allow_comments", "views_count", "uploads").apply {
    addProperty("follow", p.flag("followers", me))
    addProperty("comment_count", replies(p.str("id")).size.toString())
    add("user", author(p.str("user_id")))
    add("category", category(p.str("category_id")).copy("id", "name", "chapter_id"))
}

private fun replyOf(r: JsonObject, me: String): JsonObject = r.copy("id", "forum_id", "parent_id", "reply_text", "created").apply {
    addProperty("upvote_count", r.ids("upvotes").size().toString())
    addProperty("upvote", r.flag("upvotes", me))
    add("user", author(r.str("user_id")))
}

/** [r] then its answers, each followed by theirs, oldest first. */
private fun thread(r: JsonObject): List<JsonObject> =
    listOf(r) + Server.rows("forum_replies").filter { it.str("parent_id") == r.str("id") }.flatMap { thread(it) }

/** The post's text, category and uploads from the body: kept uploads name their upload_id, new ones their url and file_real_name. */
private fun Call.writePost(p: JsonObject) {
    val body = json as? JsonObject ?: fail(422, "Body cannot be blank.")
    p.addProperty("forum_text", body.str("forum_text")?.takeIf { it.isNotBlank() } ?: fail(422, "Text cannot be blank."))
    p.addProperty("category_id", category(body.str("category_id")).str("id"))
    val old = p.ids("uploads").map { it.asJsonObject }
    var next = Server.rows("forum_posts").flatMap { it.ids("uploads").map { u -> u.asJsonObject.str("upload_id")!!.toInt() } }.maxOrNull() ?: 0
    p.add("uploads", JsonArray().apply {
        body.getAsJsonArray("uploads")?.map { it.asJsonObject }?.forEach { u ->
            add(old.firstOrNull { it.str("upload_id") == u.str("upload_id") } ?: u.copy("url", "file_real_name").apply {
                addProperty("upload_id", (++next).toString()); addProperty("time", (System.currentTimeMillis() / 1000).toString())
            })
        }
    })
}

fun Server.routesForum() {
    get("api/forum-categories") {
        val me = userId()
        var rows = search(rows("forum_categories"), "name")
        if (param("filter") == "joined") rows = rows.filter { it.flag("followers", me) == "1" }
        list("chapter_id").takeIf { it.isNotEmpty() }?.let { ids -> rows = rows.filter { it.str("chapter_id") in ids } }
        page(rows).map { categoryOf(it, me) }
    }
    post("api/thread-category-follow") { category(param("thread_category_id")).toggle("followers", userId(), true); null }
    delete("api/thread-category-follow/{id}") { category(path("id")).toggle("followers", userId(), false); null }

    get("api/forums") {
        val me = userId()
        page(search(posts(category(param("category_id")).str("id")), "forum_text").sortedByDescending { it.str("created")!!.toLong() }).map { postOf(it, me) }
    }
    get("api/forums/{id}") {
        val p = row("forum_posts", "id", path("id"))
        p.addProperty("views_count", ((p.str("views_count")?.toInt() ?: 0) + 1).toString())
        postOf(p, userId())
    }
    post("api/forums") {
        val me = userId()
        val p = JsonObject().apply { addProperty("user_id", me); addProperty("created", System.currentTimeMillis().toString()); addProperty("allow_comments", "1"); addProperty("views_count", "0") }
        writePost(p)
        postOf(add("forum_posts", "id", p), me)
    }
    put("api/forums/{id}") {
        val me = userId()
        val p = row("forum_posts", "id", path("id"))
        if (p.str("user_id") != me) fail(403, "You can edit only your own posts.")
        writePost(p)
        postOf(p, me)
    }
    post("api/forum-follow") { row("forum_posts", "id", param("forum_id")).toggle("followers", userId(), true); null }
    delete("api/forum-follow/{id}") { row("forum_posts", "id", path("id")).toggle("followers", userId(), false); null }

    get("api/forum-replies") {
        val me = userId()
        page(replies(row("forum_posts", "id", param("forum_id")).str("id")).filter { it.str("parent_id") == "0" }.flatMap { thread(it) }).map { replyOf(it, me) }
    }
    get("api/forum-replies/{id}") {
        val me = userId()
        val r = row("forum_replies", "id", path("id")).takeIf { it.str("forum_id") == param("forum_id") } ?: fail(404, "Not found.")
        replyOf(r, me).apply { add("children", JsonArray().apply { thread(r).drop(1).forEach { add(replyOf(it, me)) } }) }
    }
    post("api/forum-replies") {
        val me = userId()
        val forumId = row("forum_posts", "id", param("thread_id")).str("id")
        val parent = param("parent_id")?.let { row("forum_replies", "id", it).str("id") } ?: "0"
        val text = param("reply_text")?.takeIf { it.isNotBlank() } ?: fail(422, "Reply cannot be blank.")
        replyOf(add("forum_replies", "id", JsonObject().apply {
            addProperty("forum_id", forumId); addProperty("parent_id", parent); addProperty("user_id", me)
            addProperty("reply_text", text); addProperty("created", System.currentTimeMillis().toString())
        }), me)
    }
    delete("api/forum-replies/{id}") {
        val r = row("forum_replies", "id", path("id"))
        if (r.str("user_id") != userId()) fail(403, "You can delete only your own replies.")
        thread(r).forEach { table("forum_replies").remove(it) }
        null
    }
    post("api/forum-replies-upvote") { row("forum_replies", "id", param("forum_reply_id")).toggle("upvotes", userId(), true); null }
    delete("api/forum-replies-upvote/{id}") { row("forum_replies", "id", path("id")).toggle("upvotes", userId(), false); null }
}
