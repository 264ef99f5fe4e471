// Stand-in backend (see Server.kt): the QR hub's saved cards. Seed key "cards": owner_id saved the
// card of the member user_id at time (seconds). A card is shown as the member (memberOf, members
// routes), which carries user_card {time}.
package stubserver

import com.google.gson.JsonObject

fun Server.routesQr() {
    fun saved(me: String) = rows("cards").filter { it.str("owner_id") == me }.sortedByDescending { it.str("time")!!.toLong() }
    fun Call.card(c: JsonObject, me: String) = memberOf(userRow(c.str("user_id")), me)

    get("api/cards") {
        val me = userId()
        page(search(saved(me).map { card(it, me) }, "visible_username", "second_profile_row", "third_profile_row", "location_profile_row"))
    }
    post("api/cards") {
        val me = userId()
        val id = userRow(param("user_id")).str("id")
        if (saved(me).any { it.str("user_id") == id }) fail(422, "This card is already saved.")
        add("cards", "id", JsonObject().apply {
            addProperty("owner_id", me); addProperty("user_id", id); addProperty("time", (System.currentTimeMillis() / 1000).toString())
        })
        Reply(201, null)
    }
    // the saved cards of the members `ids[]`, or all of them
    delete("api/cards") { val me = userId(); val ids = list("ids"); table("cards").removeAll { it.asJsonObject.str("owner_id") == me && it.asJsonObject.str("user_id") in ids }; null }
    delete("api/cards/all") { val me = userId(); table("cards").removeAll { it.asJsonObject.str("owner_id") == me }; null }
    get("api/cards/export") {
        val columns = listOf("visible_username", "second_profile_row", "third_profile_row", "location_profile_row", "email")
        val lines = listOf(listOf("Name", "Company", "Title", "Location", "Email")) + saved(userId()).map { c -> userRow(c.str("user_id")).let { u -> columns.map { u.str(it).orEmpty() } } }
        mapOf("file_name" to "cards.csv", "csv" to lines.joinToString("\n") { l -> l.joinToString(",") { "\"" + it.replace("\"", "\"\"") + "\"" } })
    }
}
