/*
 * Reads configuration values through the getConf extension on resources, under a plain Application
 * so none of the app's start-up code runs.
 */
package me.fenveto.core_selsatra.kotlin._extensions

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfTest {
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun urlIsBuiltFromTheConfiguredDomain() {
        // Passing true as the second argument gives the same base url here.
        assertEquals("https://localhost:8443/", resources.getConf("url"))
        assertEquals("https://localhost:8443/", resources.getConf("url", true))
    }

    @Test
    fun missingKeyReadsEmpty() {
        // Nested arrow paths that hold no value come back as an empty string rather than failing.
        assertEquals("", resources.getConf("config->credentials->login"))
        assertEquals("", resources.getConf("config->nothing->here"))
    }
}
