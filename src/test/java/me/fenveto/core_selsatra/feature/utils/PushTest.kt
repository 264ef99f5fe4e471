/*
 * Feeds data maps to a freshly created messaging service as received remote messages, then reads
 * back what the notification manager holds, all under Robolectric with member 1 signed in. The
 * shown helper reduces each notification to its big text paired with the simple class name of the
 * screen its tap would start, so the assertions compare plain pairs. The tests cover a tap routed
 * through the splash, texts fetched for several link kinds, and the foreground case, which needs a
 * lifecycle provider started by hand.
 */
package me.fenveto.core_selsatra.feature.utils

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.google.firebase.messaging.RemoteMessage
import com.selsatra.gen_models.createOrUpdate
import java.time.Duration
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.feature.chat.activities.ChatMessageOpenIdActivity
import me.fenveto.core_selsatra.kotlin.App
import me.fenveto.core_selsatra.kotlin._intents.IntentChat
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelSettingsLocal
import me.fenveto.core_selsatra.kotlin.other.ui.ActivitySplash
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

    /**
     * Runs before each test so the app acts as member 1 before any push arrives.
     */
    @Before
    fun setUp() = ModelCacheSecurity.updateLogin("1", "token-member-1")

    /** Delivers a push with [data], as the push host does. */
    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(SelsatraFirebaseMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("push@fcm.googleapis.com").setData(mapOf(*data)).build())

    /** A push whose text is the link [link] to an item. */
    private fun pushLink(link: String, vararg data: Pair<String, String>) = push("click_action" to link, "body" to link, "title" to "Members", *data)

    /**
     * Reads every posted notification through Robolectric's shadow of the system notification
     * manager, so each call sees the notifications posted so far.
     */
    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** What a tap on [notification] starts. */
    private fun tap(notification: Notification) = shadowOf(notification.contentIntent).savedIntent

    /** The notifications shown: their text and the screen a tap opens. */
    private fun shown() = notifications().map {
        // Takes the big-text extra, not the title, and the double-bang fails the test if a content
        // intent has no component; a target class ending in ActivitySplash yields the second half
        // "ActivitySplash".
        it.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString() to tap(it).component!!.className.substringAfterLast('.')
    }.toSet()

    @Test
    fun inTheBackgroundATapGoesThroughTheSplashToThePost() {
        pushLink("selsatra://forum/1")
        waitFor { shown().isNotEmpty() }
        // The body sent was the link itself, so seeing the item's kind and title shows the text
        // was looked up for the notification.
        assertEquals(setOf("Forum: Who is going to the spring trip?" to "ActivitySplash"), shown())
        // the splash hands the push's link on: the post opens over the main screen
        val splash = Robolectric.buildActivity(ActivitySplash::class.java, tap(notifications().single())).setup().get()
        // Advances the main looper in 100 ms steps until the splash has started something, since
        // it starts nothing before its queued work runs.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shadowOf(splash).peekNextStartedActivity() != null }
        // Reads exactly two started intents in order: the post screen comes first, then the main
        // screen.
        assertEquals(listOf("ActivityPostView", "ActivityMain"), List(2) { shadowOf(splash).nextStartedActivity.component!!.className.substringAfterLast('.') })
    }

    @Test
    fun newsPollEventAndAgendaLinksShowTheirFetchedTexts() {
        // Four pushes of different link kinds; only the texts are compared, since the tap targets
        // are not under test here.
        listOf("thread/1?thread_menu_id=1", "poll/1", "event/1", "event-agenda/1").forEach { pushLink("selsatra://$it") }
        waitFor { shown().size == 4 }
        assertEquals(setOf("News: Spring dinner", "Poll: Where should we meet?", "Event: Annual Conference", "Event Agenda: Opening keynote"),
            shown().map { it.first }.toSet())
    }

    @Test
    fun inTheForegroundATapOpensTheScreenAndThePushOfTheOpenChatIsNotShown() {
        // Robolectric starts no content provider by itself: the manifest's lifecycle-process one, which
        // follows the app's foreground state, starts here
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        ModelSettingsLocal.getModel().apply { showChat = "1" }.createOrUpdate()
        val chat = Robolectric.buildActivity(ChatMessageOpenIdActivity::class.java, IntentChat.view(app, "1")).setup()
        // With the lifecycle provider running and the chat screen resumed, the app reports itself
        // in the foreground.
        assertEquals(false, App.isAppInBackground)

        push("click_action" to "selsatra://chat/1", "body" to "See you there", "title" to "Blair Chen")
        push("click_action" to "selsatra://chat/2", "body" to "The agenda is up", "title" to "Programme committee")
        pushLink("selsatra://forum/1", "show_in_app" to "1")
        waitFor { shown().size == 2 }
        // Three pushes give only two notifications: the one for chat 1, which is open, is dropped,
        // and the taps open their screens directly rather than through the splash.
        assertEquals(setOf("The agenda is up" to "ChatMessageOpenIdActivity", "Forum: Who is going to the spring trip?" to "ActivityPostView"), shown())

        // the app leaves the foreground: the process stops a moment after its last screen
        chat.pause().stop().destroy()
        // A full second of idle lets the delayed switch to the background happen; checking
        // straight after destroy could still see the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, App.isAppInBackground)
    }
}
