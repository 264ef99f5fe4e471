// Stand-in backend (see Server.kt): the signed-in user's settings. Seed keys "push_settings" (each
// with the values chosen, by user id, under "values"; "default" otherwise), "whats_new_history"
// (newest version first) and "sources" (the values {id, title} of the profile's list fields, by the
// last segment of the field's source). The password, the blocks, the location visibility and the
// profile's update lines live in the members' "users" rows.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private fun pushSetting(s: JsonObject, me: String) = s.deepCopy().apply {
    addProperty("user_setting_value", getAsJsonObject("values")?.str(me) ?: str("default"))
    remove("values"); remove("default")
}

private fun source(name: String) = Server.data.getAsJsonObject("sources").getAsJsonArray(name)?.map { it.asJsonObject } ?: fail(404, "Not found.")

fun Server.routesSettings() {
    post("api/users/me/password") {
        val user = userRow(userId())
        user.addProperty("password", param("password")?.takeIf { it.isNotBlank() } ?: fail(422, "Password cannot be blank."))
        null
    }
    get("api/users/blocked") {
        userRow(userId()).getAsJsonArray("blocked").orEmpty().map { userRow(it.asString) }
            .map { mapOf("id" to it.str("id"), "name" to it.str("visible_username"), "image" to it.str("logo").orEmpty()) }
    }
    get("api/push-settings") { val me = userId(); rows("push_settings").map { pushSetting(it, me) } }
    // a list of {id, user_setting_value}
    put("api/push-settings") {
        val me = userId()
        (json as? JsonArray ?: fail(422, "Settings must be a list.")).map { it.asJsonObject }.forEach { s ->
            val setting = row("push_settings", "id", s.str("id"))
            (setting.getAsJsonObject("values") ?: JsonObject().also { setting.add("values", it) }).addProperty(me, s.str("user_setting_value"))
        }
        rows("push_settings").map { pushSetting(it, me) }
    }
    get("api/whats-new/history") { userId(); page(rows("whats_new_history")) }
    get("api/sources/{name}") { userId(); page(source(path("name"))) }
    // the fields of the profile's update lines (a list field takes a key or a list of keys) and hide_location
    put("api/users/me") {
        val me = userId()
        val user = userRow(me)
        val fields = listOf("update_line1", "update_line2").flatMap { user.getAsJsonArray(it).orEmpty().map { f -> f.asJsonObject } }
        (json as? JsonObject ?: fail(422, "The profile must be an object.")).entrySet().forEach { (key, value) ->
            if (key == "hide_location") user.add(key, value)
            fields.filter { it.str("field") == key }.forEach { f ->
                if (f.str("type") == "list") {
                    val keys = (if (value.isJsonArray) value.asJsonArray.map { it.asString } else listOf(value.asString)).filter { it.isNotEmpty() }
                    f.addProperty("keys", JsonArray().apply { keys.forEach { add(it) } }.toString())
                    f.addProperty("value", source(f.str("source")!!.substringAfterLast("/")).filter { it.str("id") in keys }
                        .joinToString(f.str("delimiter").orEmpty().ifEmpty { ", " }) { it.str("title")!! })
                } else {
                    f.add("value", value)
                    user.add(key, value)
                }
            }
        }
        memberOf(user, me)
    }
    // the account goes, and with it every session of the user
    delete("api/users/me") {
        val me = userId()
        table("users").remove(userRow(me))
        tokens().entrySet().filter { it.value.asString == me }.map { it.key }.forEach { tokens().remove(it) }
        null
    }
}

private fun JsonArray?.orEmpty() = this ?: JsonArray()
