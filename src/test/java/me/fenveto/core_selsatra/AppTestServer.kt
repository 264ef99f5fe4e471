package me.fenveto.core_selsatra

import android.os.Looper
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import butterknife.internal.DebouncingOnClickListener
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in server of stubs/server for tests: `@get:Rule val server = AppTestServer()` starts it
 * once per test JVM on localhost:8443 and puts its data back to the seed before each test. Robolectric
 * loads test classes once per sandbox, so the server is reached through the system class loader (one
 * copy per JVM) and answers in JSON text. The JVM trusts its certificate through the trust-store
 * properties that pom.xml gives surefire.
 */
class AppTestServer : ExternalResource() {
    override fun before() {
        server.getMethod("start", Int::class.java).invoke(null, 8443)
        server.getMethod("reset").invoke(null)
        // ButterKnife takes clicks again through a main-looper post, which Robolectric drops when a test ends
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        // each test's app starts with an empty realm, as on a new install (the stand-in keeps it in a static)
        val realm = Realm::class.java.getDeclaredField("defaultConfiguration").apply { isAccessible = true }.get(null)
        (RealmConfiguration::class.java.getDeclaredField("objects").apply { isAccessible = true }.get(realm) as MutableMap<*, *>?)?.clear()
    }

    /**
     * The test's requests settle and their answers reach its screens now, not in the next test (whose
     * data is reset); then the next test's App starts Koin again.
     */
    override fun after() {
        try {
            var quiet = 0
            val end = System.currentTimeMillis() + 10_000
            while (quiet < 20 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                quiet = if (server.getMethod("busy").invoke(null) == 0) quiet + 1 else 0
                Thread.sleep(10)
            }
        } finally {
            stopKoin()
        }
    }

    /** What the server holds under seed key [key] now, e.g. `data("events")`. */
    fun data(key: String): JsonElement = JsonParser.parseString(server.getMethod("dump", String::class.java).invoke(null, key) as String)

    /** Makes the server answer 500 at [path] for this test. */
    fun fault(path: String) { server.getMethod("fault", String::class.java).invoke(null, path) }

    companion object {
        private val server = Class.forName("stubserver.Server", true, ClassLoader.getSystemClassLoader())

        /**
         * Runs the main looper (where RxJava results arrive) until [condition] holds; fails after [timeoutMs].
         * A condition that throws (a view not there yet) is not met yet; at the end its exception is thrown.
         */
        fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                val met = try { condition() } catch (e: RuntimeException) { if (System.currentTimeMillis() >= end) throw e else false }
                if (met) return
                check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
                Thread.sleep(10)
            }
        }
    }
}
