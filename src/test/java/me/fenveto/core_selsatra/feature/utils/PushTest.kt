package me.fenveto.core_selsatra.feature.utils

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.feature.chat.activities.ChatMessageOpenIdActivity
import me.fenveto.core_selsatra.kotlin._intents.IntentChat
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelSettingsLocal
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
    fun linkPushesShowTheItemAndATapOpensItsScreen() {
        Robolectric.buildActivity(ChatMessageOpenIdActivity::class.java, IntentChat.view(app, "1")).setup()
        listOf("selsatra://thread/1?thread_menu_id=1", "selsatra://poll/1?thread_menu_id=1", "selsatra://forum/1", "selsatra://event/1", "selsatra://event-agenda/1")
            .forEach { push("click_action" to it, "body" to it, "title" to "Members", "show_in_app" to "1") }
        waitFor { shown().size == 5 }
        assertEquals(setOf("News: Spring dinner" to "ActivityNewsView", "Poll: Where should we meet?" to "ActivityNewsView",
            "Forum: Who is going to the spring trip?" to "ActivityForumView", "Event: Annual Conference" to "ActivityEventPublicTab",
            "Event Agenda: Opening keynote" to "ActivityAgendaView"), shown())
    }

    @Test
    fun aChatPushShowsOnlyWhenItsChatIsNotOpen() {
        ModelSettingsLocal.getModel().apply { showChat = "1" }.createOrUpdate()
        Robolectric.buildActivity(ChatMessageOpenIdActivity::class.java, IntentChat.view(app, "1")).setup()
        push("click_action" to "selsatra://chat/1", "body" to "Blair Chen: Hi", "title" to "Chat")
        push("click_action" to "selsatra://chat/2", "body" to "Blair Chen: The agenda", "title" to "Chat")
        assertEquals(setOf("Blair Chen: The agenda" to "ChatMessageOpenIdActivity"), shown())
    }

    @Test
    fun inTheBackgroundATapGoesThroughTheSplash() {
        push("click_action" to "selsatra://forum/1", "body" to "selsatra://forum/1", "title" to "Members")
        waitFor { shown().isNotEmpty() }
        assertEquals(setOf("Forum: Who is going to the spring trip?" to "ActivitySplash"), shown())
        // TODO: tap → splash → forum post
    }
}
