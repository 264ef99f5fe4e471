// Stand-in for the app's backend (not the real service): an HTTPS server on localhost that keeps its
// data in memory, seeded from stubs/server/seed.json (reset() puts the seed back). Each area adds its
// routes in its own file RoutesX.kt as `fun Server.routesX() { get("api/...") { ... } }` (found and
// run at start) and its data under its own key of seed.json.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** Ends a call with [status] and the JSON [body]. */
class Fail(val status: Int, val body: Any) : Exception(body.toString())
fun fail(status: Int, message: String): Nothing = throw Fail(status, mapOf("message" to message))
/** A handler's answer with another status than 200; any other value is sent as JSON with 200, null as an empty body. */
class Reply(val status: Int, val body: Any?)

fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

object Server {
    private const val DIR = "stubs/server/"
    private val PASS = "changeit".toCharArray()
    private class Route(val method: String, pattern: String, val handler: Call.() -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) })
    }
    private val routes = mutableListOf<Route>()
    private var server: HttpsServer? = null
    private val seed by lazy { File(DIR + "seed.json").readText() }
    val gson = GsonBuilder().serializeNulls().create()!!
    /** Everything the server holds, keyed as in seed.json. */
    lateinit var data: JsonObject
        private set

    fun route(method: String, path: String, handler: Call.() -> Any?) { routes += Route(method, path, handler) }
    fun get(path: String, handler: Call.() -> Any?) = route("GET", path, handler)
    fun post(path: String, handler: Call.() -> Any?) = route("POST", path, handler)
    fun put(path: String, handler: Call.() -> Any?) = route("PUT", path, handler)
    fun delete(path: String, handler: Call.() -> Any?) = route("DELETE", path, handler)

    /** The list under [key] (made empty if the seed has none). */
    fun table(key: String): JsonArray = data.getAsJsonArray(key) ?: JsonArray().also { data.add(key, it) }
    fun rows(key: String): List<JsonObject> = table(key).map { it.asJsonObject }
    fun row(key: String, field: String, value: String?) = rows(key).firstOrNull { it.str(field) == value } ?: fail(404, "Not found.")
    /** Stores [row] under [key] with the next free number in [idField]. */
    fun add(key: String, idField: String, row: JsonObject): JsonObject = row.also {
        it.addProperty(idField, ((rows(key).mapNotNull { r -> r.str(idField)?.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString())
        table(key).add(it)
    }
    /** Issues a token for [userId] (seed key `tokens`: token -> user id). */
    fun login(userId: String): String = UUID.randomUUID().toString().also { tokens().addProperty(it, userId) }
    fun tokens(): JsonObject = data.getAsJsonObject("tokens") ?: JsonObject().also { data.add("tokens", it) }

    @JvmStatic @Synchronized fun start(port: Int) {
        if (server != null) return
        reset()
        File(File(Server::class.java.protectionDomain.codeSource.location.toURI()), "stubserver").list()!!
            .filter { it.matches(Regex("Routes\\w+Kt\\.class")) }.sorted()
            .flatMap { Class.forName("stubserver." + it.removeSuffix(".class")).methods.toList() }
            .filter { it.parameterTypes.toList() == listOf(Server::class.java) }.forEach { it.invoke(null, this) }
        val keys = KeyStore.getInstance("PKCS12").apply { File(DIR + "localhost.p12").inputStream().use { load(it, PASS) } }
        // the JVM's first TLS provider: Conscrypt once Robolectric has put it first, for then a first use
        // of SunJSSE fails on Conscrypt's EC parameters
        val ssl = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, PASS) }.keyManagers, null, null)
        }
        server = HttpsServer.create(InetSocketAddress("localhost", port), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            createContext("/") { handle(it) }
            start()
        }
    }

    @JvmStatic @Synchronized fun reset() { data = JsonParser.parseString(seed).asJsonObject; faults.clear() }

    private val faults = mutableSetOf<String>()
    /** Test-only: [path] answers 500, as a failing server does, until reset(). */
    @JvmStatic @Synchronized fun fault(path: String) { faults += path }

    /** What the server holds under [key], as JSON text. */
    @JvmStatic fun dump(key: String): String = synchronized(this) { gson.toJson(data[key]) } // the monitor requests hold

    private val busy = java.util.concurrent.atomic.AtomicInteger()
    /** Test-only: how many requests are being answered now, the chat listener's long poll (which waits for events) aside. */
    @JvmStatic fun busy() = busy.get()

    private fun handle(ex: HttpExchange) = ex.use {
        val counted = ex.requestURI.rawPath != "/api/chats/listen"
        if (counted) busy.incrementAndGet()
        try { answer(ex) } finally { if (counted) busy.decrementAndGet() }
    }

    private fun answer(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.removePrefix("/")
        val reply = try {
            synchronized(this) {
                if (path in faults) fail(500, "Internal server error.")
                // a literal segment wins over a {param}, whatever file registered first
                val found = routes.filter { it.method == ex.requestMethod }.mapNotNull { r -> r.regex.matchEntire(path)?.let { r to it } }
                    .minByOrNull { it.first.names.size } ?: fail(404, "Page not found.")
                val params = found.first.names.zip(found.second.groupValues.drop(1).map { java.net.URLDecoder.decode(it, "UTF-8") }).toMap()
                found.first.handler(Call(ex, params))
            }
        } catch (e: Fail) { Reply(e.status, e.body) } catch (e: Exception) { e.printStackTrace(); Reply(500, mapOf("message" to e.toString())) }
        val status = (reply as? Reply)?.status ?: 200
        val body = (if (reply is Reply) reply.body else reply)?.let { it as? ByteArray ?: gson.toJson(it).toByteArray() }
        ex.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        ex.sendResponseHeaders(status, if (body == null || body.isEmpty()) -1 else body.size.toLong())
        body?.let { ex.responseBody.write(it) }
    }

    /** Runs the server on its own: port 8443 or the first argument. */
    @JvmStatic fun main(args: Array<String>) {
        start(args.firstOrNull()?.toInt() ?: 8443)
        println("stand-in server on https://localhost:${args.firstOrNull() ?: 8443}/")
    }
}
