// Stand-in backend (see Server.kt): routes of the app's start and sign-in. Data under seed keys
// "config" (the settings modules), "chips", "banners", "analytics" (events received),
// "whats_new", "registration_fields", "registration_chapters" and "restore_requests"; accounts are
// the members area's "users".
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.MessageDigest

private const val BASE = "https://localhost:8443/"
private const val ANALYTICS_KEY = "analytics-key-1"

private fun account(login: String?, password: String?) =
    Server.rows("users").firstOrNull { (it.str("email") == login || it.str("user_name") == login) && it.str("password") == password }

/** 422 with the reasons per field, as the sign-up screen shows them. */
private fun Call.checkSignUp(email: String?, password: String?) {
    val errors = JsonObject()
    if (email == null || !Regex("[^@\\s]+@[^@\\s]+\\.\\w+").matches(email)) errors.addProperty("email", "Email is not a valid email address.")
    else if (Server.rows("users").any { it.str("email").equals(email, true) }) errors.addProperty("email", "Email \"$email\" has already been taken.")
    if ((password ?: "").length < 6) errors.addProperty("password", "Password should contain at least 6 characters.")
    if (errors.size() > 0) throw Fail(422, mapOf("message" to "Please correct the fields.", "errors" to errors))
}

private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

fun Server.routesStart() {
    // the configuration: where the settings are, then one module each
    get("api/config-info") { mapOf("url" to BASE + "api/config") }
    get("api/config/settings") { data.getAsJsonObject("config").getAsJsonObject(param("module") ?: "") ?: fail(404, "Unknown module.") }
    get("api/chips") { rows("chips") }
    get("api/banners/url") { mapOf("url" to BASE + "api/banners") }
    get("api/banners") { rows("banners").filter { it.str("place") == param("place") && it.str("id") == param("id") } }

    // analytics: where events go and the app's key; each event is kept as received
    get("api/dwh/api/get-param") { mapOf("data" to mapOf("dwh" to mapOf("url" to BASE + "api/dwh/api/event", "auth_key" to ANALYTICS_KEY))) }
    post("api/dwh/api/event") {
        if (param("auth_key") != ANALYTICS_KEY) fail(401, "Unknown analytics key.")
        table("analytics").add(JsonObject().apply {
            form.filterKeys { !it.endsWith("[]") }.forEach { (k, v) -> addProperty(k, v.first()) }
            add("chapter_id", JsonArray().apply { list("chapter_id").forEach { add(it) } })
        })
        null
    }

    post("api/login") {
        val login = param("login")
        if (rows("users").none { it.str("email") == login || it.str("user_name") == login })
            fail(422, "There is no account for $login: <a href='selsatra://registration'>sign up</a>")
        val user = account(login, param("password")) ?: fail(422, "Incorrect login or password.")
        if (user.str("approved") == "0") fail(403, "Your account is waiting for approval.")
        mapOf("user_id" to user.str("id"), "token" to login(user.str("id")!!))
    }
    post("api/restore-password") {
        val email = param("email")
        if (rows("users").none { it.str("email").equals(email, true) }) fail(404, "Email doesn't exist.")
        table("restore_requests").add(email)
        null
    }

    // sign-up: step 1 checks e-mail and password, step 2 sends them with the registration fields
    post("api/registration/validate") { checkSignUp(param("email"), param("password")); null }
    get("api/registration/fields") { rows("registration_fields") }
    get("api/registration/chapters") { page(rows("registration_chapters")) }
    post("api/registration") {
        val body = json as? JsonObject ?: fail(422, "No data.")
        checkSignUp(body.str("user_login"), body.str("user_password"))
        rows("registration_fields").filter { it.str("required") == "1" && body.str(it.str("field")!!).isNullOrBlank() }
            .firstOrNull()?.let { fail(422, "${it.str("title")} cannot be blank.") }
        val chapters = body.get("chapters")?.let { if (it.isJsonArray) it.asJsonArray.map { c -> c.asString } else listOf(it.asString) }.orEmpty()
        add("users", "id", JsonObject().apply {
            addProperty("email", body.str("user_login")); addProperty("password", body.str("user_password"))
            addProperty("fname", body.str("fname")); addProperty("lname", body.str("lname"))
            addProperty("visible_username", "${body.str("fname")} ${body.str("lname")}")
            addProperty("member", "1"); addProperty("guest", "0")
            add("chapters", JsonArray().apply {
                rows("registration_chapters").filter { it.str("id") in chapters }.forEach { add(JsonObject().apply { addProperty("id", it.str("id")); addProperty("name", it.str("title")) }) }
            })
        })
        null
    }

    // the app sends its place only while the member shows it, so a sent place is shown again
    post("api/users/me/location") {
        userRow(userId()).apply { addProperty("user_lat", param("user_lat")); addProperty("user_long", param("user_long")); addProperty("hide_location", "0") }
        null
    }

    get("api/whats-new") { rows("whats_new").filter { it.str("version_name") == param("version") } }
    // a page signed for the signed-in user
    get("api/web-view-url") {
        val me = userId()
        val url = param("url") ?: fail(422, "Url cannot be blank.")
        mapOf("url" to url + (if ("?" in url) "&" else "?") + "user_id=$me&signature=" + sha256("$me|$url").take(16))
    }

    // the sign-in page of the in-app web view: a form that ends in the app's oauth deep link
    get("oauth") {
        ("<html><body><form method='post' action='/oauth?device-id=${param("device-id")}'>" +
            "<input name='login'><input name='password' type='password'><button>Sign in</button></form></body></html>").toByteArray()
    }
    post("oauth") {
        val user = account(param("login"), param("password")) ?: fail(422, "Incorrect login or password.")
        ex.responseHeaders.set("Location", "selsatra://oauth?user_id=${user.str("id")}&token=${login(user.str("id")!!)}")
        Reply(302, null)
    }
}
