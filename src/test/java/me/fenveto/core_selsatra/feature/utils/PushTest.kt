package me.fenveto.core_selsatra.feature.utils

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val server = AppTestServer()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ModelCacheSecurity.updateLogin("1", "token-member-1")

    /** Delivers a push with [data], as the push host does. */
    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(SelsatraFirebaseMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("push@fcm.googleapis.com").setData(mapOf(*data)).build())

    /** The notifications shown: their text and the screen a tap opens. */
    private fun shown() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map {
        it.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString() to shadowOf(it.contentIntent).savedIntent.component!!.className.substringAfterLast('.')
    }.toSet()

    @Test
    fun inTheBackgroundATapGoesThroughTheSplash() {
        push("click_action" to "selsatra://forum/1", "body" to "selsatra://forum/1", "title" to "Members")
        waitFor { shown().isNotEmpty() }
        assertEquals(setOf("Forum: Who is going to the spring trip?" to "ActivitySplash"), shown())
    }
}
