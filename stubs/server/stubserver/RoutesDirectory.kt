// Stand-in backend (see Server.kt): routes of the directory area; data under seed key "directory"
// (entries with their category_id, filter chip ids "chips" and fields "public").
package stubserver

fun Server.routesDirectory() {
    // one category's entries: search, chips[] (an entry with any of them), paged; without their fields
    get("api/directory") {
        userId()
        val chips = list("chips")
        page(search(rows("directory").filter { it.str("category_id") == param("category_id") }, "directory_first_row", "directory_second_row", "directory_third_row")
            .filter { e -> chips.isEmpty() || e.getAsJsonArray("chips")?.any { it.asString in chips } == true })
            .map { e -> e.deepCopy().apply { remove("public"); remove("chips"); remove("category_id") } }
    }
    get("api/directory/{id}") { userId(); row("directory", "directory_id", path("id")) }
}
