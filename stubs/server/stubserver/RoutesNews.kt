// Stand-in backend (see Server.kt): routes of the news feed. Data under seed keys "news" (posts of a
// thread_menu_id: images, videos, polls ("poll": "answers" with their voters, "others" the typed
// answers) and forum cards; user_id "" for the organisation's own posts; "upvotes" and "followers":
// user ids; dates in seconds), "news_replies" (thread_id, parent_id "0" for a comment, "upvotes") and
// "rss_items". Saving a post also bookmarks it (members' key "bookmarks").
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private fun JsonObject.ids(key: String): JsonArray = getAsJsonArray(key) ?: JsonArray().also { add(key, it) }
private fun JsonObject.has(key: String, id: String) = ids(key).any { it.asString == id }
private fun JsonObject.toggle(key: String, id: String, on: Boolean) = ids(key).run { removeAll { it.asString == id }; if (on) add(id) }
private fun obj(vararg pairs: Pair<String, String?>) = JsonObject().apply { pairs.forEach { addProperty(it.first, it.second) } }
private fun now() = (System.currentTimeMillis() / 1000).toString()

private fun news(id: String?) = Server.row("news", "id", id)
private fun replies(newsId: String?) = Server.rows("news_replies").filter { it.str("thread_id") == newsId }
private fun author(id: String?) = id?.takeIf { it.isNotEmpty() }?.let { userRow(it) }?.let { u ->
    obj(*listOf("id", "logo", "visible_username", "second_profile_row").map { it to u.str(it).orEmpty() }.toTypedArray())
}
private fun chapterName(id: String) = Server.rows("users").flatMap { it.ids("chapters").map { c -> c.asJsonObject } }.firstOrNull { it.str("id") == id }?.str("name")

private fun pollOf(p: JsonObject, me: String) = obj("id" to p.str("id"), "text" to p.str("text"), "date" to p.str("date"), "display" to p.str("display"),
    "require_answer_option" to p.str("require_answer_option"), "allow_custom_answer" to p.str("allow_custom_answer")).apply {
    val answers = p.ids("answers").map { it.asJsonObject }
    addProperty("vote", if (answers.any { it.has("votes", me) } || p.ids("others").any { it.asJsonObject.str("user_id") == me }) "1" else "0")
    add("polls_answers", JsonArray().apply {
        answers.forEach { add(obj("id" to it.str("id"), "answer" to it.str("answer"), "count" to it.ids("votes").size().toString(), "selected" to if (it.has("votes", me)) "1" else "0")) }
    })
}

/** A post as [me] sees it: counts, their like and save, its author, chapter and poll. */
private fun newsOf(n: JsonObject, me: String) = n.deepCopy().apply {
    listOf("upvotes", "followers", "poll").forEach { remove(it) }
    addProperty("upvote_count", n.ids("upvotes").size().toString())
    addProperty("like", if (n.has("upvotes", me)) "1" else "0")
    addProperty("news_follows", n.ids("followers").joinToString(",") { it.asString })
    addProperty("is_save", n.has("followers", me))
    addProperty("comment_count", replies(n.str("id")).size.toString())
    author(n.str("user_id"))?.let { add("user", it) }
    n.str("chapter_id")?.takeIf { it.isNotEmpty() }?.let { add("chapter", obj("id" to it, "name" to chapterName(it))) }
    n.getAsJsonObject("poll")?.let { add("poll", pollOf(it, me)) }
}

private fun replyOf(r: JsonObject, me: String) = obj("id" to r.str("id"), "thread_id" to r.str("thread_id"), "parent_id" to r.str("parent_id"),
    "reply_text" to r.str("reply_text"), "created" to r.str("created"), "upvote_count" to r.ids("upvotes").size().toString(),
    "upvote" to if (r.has("upvotes", me)) "1" else "0").apply { author(r.str("user_id"))?.let { add("user", it) } }

/** [r] then its answers, each followed by theirs, oldest first. */
private fun thread(r: JsonObject): List<JsonObject> = listOf(r) + Server.rows("news_replies").filter { it.str("parent_id") == r.str("id") }.flatMap { thread(it) }

/** A post's fields from a multipart form; an image as the part "file". */
private fun Call.writeNews(n: JsonObject) {
    fun field(name: String) = form[name]?.firstOrNull()
    n.addProperty("news_title", field("news_title")?.takeIf { it.isNotBlank() } ?: fail(422, "Title cannot be blank."))
    listOf("thread_menu_id", "news_type", "news_text", "news_link", "news_date", "allow_comments", "chapter_id", "news_image").forEach { k -> field(k)?.let { n.addProperty(k, it) } }
    val video = field("news_video").orEmpty()
    if (n.str("news_type") == "3" && video.isBlank()) fail(422, "Video cannot be blank.")
    n.addProperty("news_video", video)
    n.addProperty("news_video_code", Regex("(?:v=|youtu\\.be/|vimeo\\.com/)([\\w-]+)").find(video)?.groupValues?.get(1).orEmpty())
    files.firstOrNull { it.name == "file" }?.let { n.addProperty("news_image", upload(it)) }
    val known = Server.rows("news").flatMap { it.ids("tags").map { t -> t.asJsonObject } }
    var next = known.mapNotNull { it.str("id")?.toIntOrNull() }.maxOrNull() ?: 0
    n.add("tags", JsonArray().apply {
        field("tags").orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { tag ->
            add(known.firstOrNull { it.str("tag") == tag } ?: obj("id" to (++next).toString(), "tag" to tag, "bg_color" to "", "txt_color" to ""))
        }
    })
}

private fun Call.own(n: JsonObject): JsonObject = n.also { if (it.str("user_id") != userId()) fail(403, "You can change only your own posts.") }

fun Server.routesNews() {
    // a thread's feed: search, filter[] (app/admin: the organisation's, feed/users: members', post/myposts: mine), tag_id[], chapter_id[]; pinned first, newest first
    get("api/news") {
        val me = userId()
        var rows = search(rows("news").filter { it.str("thread_menu_id") == param("thread_menu_id") }, "news_title", "news_text", "forum_text")
        list("filter").forEach { f ->
            rows = rows.filter { r ->
                when (f) {
                    "app", "admin" -> r.str("user_id").isNullOrEmpty()
                    "feed", "users" -> !r.str("user_id").isNullOrEmpty()
                    "post", "myposts" -> r.str("user_id") == me
                    else -> true
                }
            }
        }
        list("tag_id").takeIf { it.isNotEmpty() }?.let { ids -> rows = rows.filter { r -> r.ids("tags").any { it.asJsonObject.str("id") in ids } } }
        list("chapter_id").takeIf { it.isNotEmpty() }?.let { ids -> rows = rows.filter { it.str("chapter_id") in ids } }
        page(rows.sortedWith(compareByDescending<JsonObject> { it.str("pin_to_top") == "1" }.thenByDescending { it.str("news_date")!!.toLong() })).map { newsOf(it, me) }
    }
    get("api/news/{id}") {
        val n = news(path("id"))
        n.addProperty("views_count", ((n.str("views_count")?.toIntOrNull() ?: 0) + 1).toString())
        newsOf(n, userId())
    }
    post("api/news") {
        val me = userId()
        newsOf(add("news", "id", obj("user_id" to me, "created" to now(), "views_count" to "0").also { writeNews(it) }), me)
    }
    post("api/news/{id}") { newsOf(own(news(path("id"))).also { writeNews(it) }, userId()) }
    delete("api/news/{id}") {
        val n = own(news(path("id")))
        table("news").remove(n)
        replies(n.str("id")).forEach { table("news_replies").remove(it) }
        null
    }
    post("api/news-upvote") { news(param("news_id")).toggle("upvotes", userId(), true); null }
    delete("api/news-upvote/{id}") { news(path("id")).toggle("upvotes", userId(), false); null }
    get("api/news-upvote") {
        val me = userId()
        page(search(news(param("news_id")).ids("upvotes").map { userRow(it.asString) }, "visible_username")).map { memberOf(it, me) }
    }
    // saving a post bookmarks it
    post("api/news-follow") {
        val me = userId()
        val n = news(param("news_id"))
        n.toggle("followers", me, true)
        table("bookmarks").add(obj("owner_id" to me, "id" to n.str("id"), "news_title" to n.str("news_title"), "news_text" to n.str("news_text").orEmpty(), "thread_menu_id" to n.str("thread_menu_id")))
        null
    }
    delete("api/news-follow/{id}") {
        val me = userId()
        news(path("id")).toggle("followers", me, false)
        rows("bookmarks").filter { it.str("owner_id") == me && it.str("id") == path("id") }.forEach { table("bookmarks").remove(it) }
        null
    }

    get("api/polls/{id}") { newsOf(rows("news").firstOrNull { it.getAsJsonObject("poll")?.str("id") == path("id") } ?: fail(404, "Not found."), userId()) }
    // a vote: answer_ids[] and/or the typed "other" answer, once per member
    post("api/poll-votes") {
        val me = userId()
        val n = rows("news").firstOrNull { it.getAsJsonObject("poll")?.str("id") == param("poll_id") } ?: fail(404, "Not found.")
        val poll = n.getAsJsonObject("poll")
        if (pollOf(poll, me).str("vote") == "1") fail(422, "You have already voted.")
        val answers = poll.ids("answers").map { it.asJsonObject }.filter { it.str("id") in list("answer_ids") }
        val other = param("other")?.takeIf { it.isNotBlank() && poll.str("allow_custom_answer") == "1" }
        if (answers.isEmpty() && other == null) fail(422, "Choose an answer.")
        answers.forEach { it.toggle("votes", me, true) }
        other?.let { poll.ids("others").add(obj("user_id" to me, "text" to it)) }
        newsOf(n, me)
    }

    // comments: each top-level comment followed by its answers
    get("api/news-replies") {
        val me = userId()
        page(replies(news(param("thread_id")).str("id")).filter { it.str("parent_id") == "0" }.flatMap { thread(it) }).map { replyOf(it, me) }
    }
    get("api/news-replies/{id}") {
        replyOf(row("news_replies", "id", path("id")).takeIf { it.str("thread_id") == param("thread_id") } ?: fail(404, "Not found."), userId())
    }
    post("api/news-replies") {
        val me = userId()
        val n = news(param("thread_id"))
        if (n.str("allow_comments") == "0") fail(403, "Comments are off for this post.")
        val parent = param("parent_id")?.let { row("news_replies", "id", it).str("id") } ?: "0"
        replyOf(add("news_replies", "id", obj("thread_id" to n.str("id"), "parent_id" to parent, "user_id" to me, "created" to now(),
            "reply_text" to (param("reply_text")?.takeIf { it.isNotBlank() } ?: fail(422, "Reply cannot be blank.")))), me)
    }
    delete("api/news-replies/{id}") {
        val r = row("news_replies", "id", path("id"))
        if (r.str("user_id") != userId()) fail(403, "You can delete only your own replies.")
        thread(r).forEach { table("news_replies").remove(it) }
        null
    }
    post("api/news-replies-upvote") { row("news_replies", "id", param("thread_reply_id")).toggle("upvotes", userId(), true); null }
    delete("api/news-replies-upvote/{id}") { row("news_replies", "id", path("id")).toggle("upvotes", userId(), false); null }

    get("api/rss-items") { userId(); page(rows("rss_items").filter { it.str("feed_id") == param("feed_id") }.sortedByDescending { it.str("date")!!.toLong() }) }
    get("api/rss-items/{id}") { userId(); row("rss_items", "id", path("id")) }
}
