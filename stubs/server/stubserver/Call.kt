// Stand-in backend (see Server.kt): one request as its handler sees it, with the auth, paging and
// field-selection rules shared by every area's routes.
package stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

class Part(val name: String, val fileName: String, val type: String?, val bytes: ByteArray)

class Call(val ex: HttpExchange, private val pathParams: Map<String, String>) {
    private val type = header("Content-Type").orEmpty()
    val body: ByteArray = ex.requestBody.readBytes()
    val query = decode(ex.requestURI.rawQuery)
    /** Fields of a form-urlencoded or multipart body. */
    val form = if (type.startsWith("application/x-www-form-urlencoded")) decode(String(body)) else mutableMapOf()
    /** Files of a multipart body. */
    val files = mutableListOf<Part>()
    /** A JSON body. */
    val json: JsonElement? = if (type.startsWith("application/json") && body.isNotEmpty()) JsonParser.parseString(String(body)) else null

    init {
        if (type.startsWith("multipart/")) {
            val boundary = type.substringAfter("boundary=").trim('"')
            for (part in String(body, Charsets.ISO_8859_1).split("--$boundary").drop(1).dropLast(1)) {
                val head = part.substringBefore("\r\n\r\n")
                val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
                val name = Regex("[; ]name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
                val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                if (file == null) form.getOrPut(name) { mutableListOf() }.add(String(content))
                else files += Part(name, file, Regex("(?i)content-type: *(.+)").find(head)?.groupValues?.get(1)?.trim(), content)
            }
        }
    }

    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    fun path(name: String): String = pathParams.getValue(name)
    /** Every value of a query or form field, repeated as `name[]` or `name`. */
    fun list(name: String): List<String> = listOf(query, form).flatMap { it[name].orEmpty() + it["$name[]"].orEmpty() }
    /** The first value of a query, form or JSON body field. */
    fun param(name: String): String? = list(name).firstOrNull() ?: (json as? JsonObject)?.str(name)

    /** The id of the signed-in user (`Authorization: Bearer <token>`); answers 401 without a known token. */
    fun userId(): String = header("Authorization")?.removePrefix("Bearer ")?.let { Server.tokens().str(it) }
        ?: fail(401, "Your request was made with invalid credentials.")

    /** Rows one of whose [keys] holds the `search` parameter (all rows if it is empty). */
    fun <T : JsonElement> search(rows: List<T>, vararg keys: String): List<T> = param("search").orEmpty().let { q ->
        rows.filter { r -> q.isEmpty() || keys.any { (r as JsonObject).str(it).orEmpty().contains(q, true) } }
    }

    /** One page (`page`, `per-page`) of [rows], with the X-Pagination-* headers. */
    fun <T> page(rows: List<T>, perPageDefault: Int = 20): List<T> {
        val perPage = param("per-page")?.toIntOrNull()?.takeIf { it > 0 } ?: perPageDefault
        val page = param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        mapOf("Total-Count" to rows.size, "Page-Count" to (rows.size + perPage - 1) / perPage, "Current-Page" to page, "Per-Page" to perPage)
            .forEach { (k, v) -> ex.responseHeaders.set("X-Pagination-$k", v.toString()) }
        return rows.drop((page - 1) * perPage).take(perPage)
    }

    /** [row] limited to the keys named in `fields` and `expand`, when `fields` is given. */
    fun shape(row: JsonObject): JsonObject {
        if (list("fields").isEmpty()) return row
        val keep = (list("fields") + list("expand")).flatMap { it.split(",") }.map { it.trim() }
        return JsonObject().apply { row.entrySet().filter { it.key in keep }.forEach { add(it.key, it.value) } }
    }

    private fun decode(s: String?): MutableMap<String, MutableList<String>> = mutableMapOf<String, MutableList<String>>().apply {
        s?.split("&")?.filter { it.isNotEmpty() }?.forEach {
            getOrPut(URLDecoder.decode(it.substringBefore("="), "UTF-8")) { mutableListOf() }.add(URLDecoder.decode(it.substringAfter("=", ""), "UTF-8"))
        }
    }
}
