// Stand-in backend (see Server.kt): resource categories and their files and links; data under the
// seed keys "resource_categories" and "resources". A category with "member_ids" opens only for them.
package stubserver

import com.google.gson.JsonObject

private fun open(row: JsonObject, user: String) = row.getAsJsonArray("member_ids")?.any { it.asString == user } ?: true

fun Server.routesResources() {
    // categories the user may open: search, subgroups (chapter_id[]), pinned first, paging
    get("api/resource-categories") {
        val user = userId()
        page(search(rows("resource_categories").filter { open(it, user) && (list("chapter_id").isEmpty() || it.str("chapter_id") in list("chapter_id")) }, "name")
            .sortedByDescending { it.str("pin_to_top") == "1" })
    }
    get("api/resource-categories/{id}") {
        row("resource_categories", "id", path("id")).takeIf { open(it, userId()) } ?: fail(403, "You are not allowed to open this category.")
    }
    // a category's files and links: search, subgroups, paging
    get("api/resources") {
        val category = row("resource_categories", "id", param("category_id"))
        if (!open(category, userId())) fail(403, "You are not allowed to open this category.")
        page(search(rows("resources").filter { it.str("category_id") == category.str("id") && (list("chapter_id").isEmpty() || it.str("chapter_id") in list("chapter_id")) }, "name"))
    }
}
