// Stand-in backend (see Server.kt): the common routes: reports of inappropriate content (seed key
// "reports"), uploaded files (seed key "uploads": name, type, bytes in base64) and the files of
// stubs/server/files.
package stubserver

import com.google.gson.JsonObject
import java.util.Base64

/** Keeps the uploaded [part]; gives the address it is served at. */
fun upload(part: Part): String = "https://localhost:8443/api/uploads/" + Server.add("uploads", "id", JsonObject().apply {
    addProperty("name", part.fileName); addProperty("type", part.type); addProperty("bytes", Base64.getEncoder().encodeToString(part.bytes))
}).str("id")

fun Server.routesCommon() {
    // type 1 post, 2 post reply, 3 chat message
    post("api/inappropriate") {
        add("reports", "id", JsonObject().apply {
            addProperty("user_id", userId())
            addProperty("type", param("type")?.takeIf { it in listOf("1", "2", "3") } ?: fail(422, "Type is invalid."))
            addProperty("content_id", param("content_id") ?: fail(422, "Content cannot be blank."))
            addProperty("text", param("text")?.takeIf { it.isNotBlank() } ?: fail(422, "Text cannot be blank."))
        })
        null
    }
    post("api/uploads") { userId(); mapOf("url" to upload(files.firstOrNull { it.name == "file" } ?: fail(422, "File cannot be blank."))) }
    get("api/uploads/{id}") { Base64.getDecoder().decode(row("uploads", "id", path("id")).str("bytes")) }
    get("files/{name}") { java.io.File("stubs/server/files", path("name")).takeIf { it.isFile }?.readBytes() ?: fail(404, "Not found.") }
}
