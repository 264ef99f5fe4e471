/*
 * Drives the chat screens under Robolectric against the test server that AppTestServer starts and
 * resets for each test. Screens are built with Robolectric.buildActivity, waitFor runs the main
 * looper until what they show matches, and server.data reads back what the app sent. Other members
 * act directly on the server over HTTP through postAs. Rows are compared as each row's visible
 * texts joined by " | ", so an expected "name | message" reads left to right through a row's
 * views.
 */
package me.fenveto.core_selsatra.feature.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kotlinx.android.synthetic.main.activity_chat_message.*
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.chat.activities.ChatMessageOpenIdActivity
import me.fenveto.core_selsatra.feature.chat.fragments.ChatDialogDirectFragment
import me.fenveto.core_selsatra.feature.chat.fragments.ChatDialogGroupFragment
import me.fenveto.core_selsatra.kotlin._intents.IntentChat
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import android.os.Looper
import android.widget.EditText
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import java.time.Duration
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin._intents.IntentQrHub
import me.fenveto.core_selsatra.kotlin._intents.memberQrCard
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin.chat.base.CHAT_IS_SHOW
import me.fenveto.core_selsatra.kotlin.chat.ui.FragmentChatTab
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityCommonSelect
import me.fenveto.core_selsatra.kotlin.members.ui.ActivityProfilePublic
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityMain
import me.fenveto.core_selsatra.kotlin.other.ui.ActivitySplash
import me.fenveto.core_selsatra.kotlin.qr.ui.ActivityMemberQrCard
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What a member posts as another (the server's own login for [userId]), the way that member's app would. */
fun postAs(userId: String, path: String, vararg form: Pair<String, String>) {
    // The server class is loaded through the system class loader, as in AppTestServer, so this
    // reaches the one running server; login is called on its static INSTANCE object.
    val server = Class.forName("stubserver.Server", true, ClassLoader.getSystemClassLoader()).getField("INSTANCE").get(null)
    // login returns the token the server accepts for userId; it comes back as Any and is turned
    // into text inside the header template.
    val token = server.javaClass.getMethod("login", String::class.java).invoke(server, userId)
    // The pairs become form fields in the order given; with none the body is empty.
    val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
    // The call blocks until the server answers, so the post is stored before the test's next step;
    // close releases the response.
    OkHttpClient().newCall(Request.Builder().url("https://localhost:8443/$path").header("Authorization", "Bearer $token").post(body).build()).execute().close()
}

/** The texts shown in the rows of [list], top row first. */
fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }

/** The texts shown in [view] and its children. */
fun texts(view: View): List<String> = when {
    // Hidden views and the time label add nothing, so rows compare without clock-dependent text.
    // isShown also checks ancestors, so a hidden group hides its whole subtree.
    !view.isShown || view.id == R.id.tvTime -> listOf()
    // Children are visited in child order, depth first, so a row's texts come out in layout order.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    // Empty text views are skipped; buttons and edit fields are TextViews, so their labels count
    // too.
    view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
    else -> listOf()
}

/** Presses the button [text] of the dialog on screen. */
fun clickDialogButton(text: String) = ArrayList<View>().also {
    // findViewsWithText matches by case-insensitive containment; first throws if no matching
    // Button is found.
    ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
}.first { it is Button }.performClick()

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @get:Rule
    val server = AppTestServer()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ModelCacheSecurity.updateLogin("1", "token-member-1")

    @Test
    fun readsAChatAndSendsAMessageWithAFile() {
        // setup takes the screen through create, start and resume; chat "1" is opened by its id.
        val activity = Robolectric.buildActivity(ChatMessageOpenIdActivity::class.java, IntentChat.view(app, "1")).setup().get()
        waitFor { rows(activity.recyclerView).size == 2 }
        assertEquals("Blair Chen", activity.toolbarTitle.text.toString())
        // The top row is the newest: member 1's own reply has no name, while the other member's
        // older message starts with the sender's name.
        assertEquals(listOf("Yes, see you there.", "Blair Chen | Hi Alex, are you coming to the annual meeting?"), rows(activity.recyclerView))

        val file = File(app.cacheDir, "agenda.pdf").apply { writeText("%PDF-1.4") }
        activity.ivAttach.performClick()
        // The attach button starts a picker for a result; the test consumes that intent and
        // answers with the file's Uri as a picker would.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        activity.etMessage.setText("Here is the agenda")
        activity.ivSend.performClick()

        waitFor { rows(activity.recyclerView).size == 3 }
        // The new message goes to the top, with the file name as its second text.
        assertEquals("Here is the agenda | agenda.pdf", rows(activity.recyclerView)[0])
        // The test treats the first chat in the server's data as chat 1 and its last message as
        // the one just sent.
        val sent = server.data("chats").asJsonArray[0].asJsonObject.getAsJsonArray("messages").last().asJsonObject
        assertEquals("Here is the agenda", sent["message"].asString)
        assertEquals("agenda.pdf", sent.getAsJsonArray("attachments")[0].asJsonObject["file_real_name"].asString)
        // Sending clears the input.
        assertEquals("", activity.etMessage.text.toString())
    }

    @Test
    fun theMainScreenListensAndAnotherMembersMessageReachesTheOpenDialogAndTheList() {
        // the process is already started when the main screen is made (the manifest's lifecycle-process
        // provider, as on a device): the main screen starts listening for chats itself
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val main = chatTab()
        // Finds the group dialog list among the chat tab's child fragments; single fails unless
        // exactly one exists.
        val group = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChatDialogGroupFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(group) == listOf("Programme committee | The draft agenda is up. | 1") }
        // The chat screen is kept in started so it is paused and stopped with the others at the
        // end.
        val dialog = Robolectric.buildActivity(ChatMessageOpenIdActivity::class.java, IntentChat.view(app, "2")).setup().also { started += it }.get()
        waitFor { rows(dialog.recyclerView).size == 1 }

        // Member 2 posts through the server, not through this app.
        postAs("2", "api/chats/2/messages", "message" to "Are you there?")

        // The message reaches the open dialog without any refresh by the test, and then the group
        // list's row.
        waitFor { rows(dialog.recyclerView).firstOrNull() == "Blair Chen | Are you there?" }
        waitFor { rows(group).single().startsWith("Programme committee | Are you there?") }
        // the app leaves the foreground: the main screen stops listening
        started.forEach { it.pause().stop() }
        // ProcessLifecycleOwner reports the app leaving the foreground only after a short delay
        // once the last activity stops; moving the looper clock a second ahead lets that delayed
        // event run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The process lifecycle owner is a single process-wide object, so the main screen is
        // removed from it before the test ends.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(main)
    }

    @Test
    fun dialogListsShowTheChatsAlsoWhenTheChatItemIsOpenedAgain() {
        val main = chatTab()
        // Looks up the list of the given page class among the child fragments each time, because
        // the fragments can be replaced.
        val list = { page: Class<*> -> main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single { page.isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor { rows(list(ChatDialogDirectFragment::class.java)) == listOf("Blair Chen | Yes, see you there.") }
        waitFor { rows(list(ChatDialogGroupFragment::class.java)) == listOf("Programme committee | The draft agenda is up. | 1") }

        // Switching to another menu item and back reopens the Chat item.
        main.findViewById<BaseMenu>(R.id.baseMenu).onClick("North forum", true)
        idle()
        main.findViewById<BaseMenu>(R.id.baseMenu).onClick("Chat", true)
        idle()
        // The direct list must be shown again and still hold its row.
        waitFor { list(ChatDialogDirectFragment::class.java).isShown && rows(list(ChatDialogDirectFragment::class.java)) == listOf("Blair Chen | Yes, see you there.") }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun sharedNewsForumEventPollAndSessionLinksShowAsTheirCards() {
        val links = listOf("selsatra://thread/1?thread_menu_id=1", "selsatra://forum/1", "selsatra://event/1", "selsatra://poll/1", "selsatra://event-agenda/1")
        // All five links are posted by member 2 into chat 1, in list order.
        links.forEach { postAs("2", "api/chats/1/messages", "message" to it) }
        val activity = Robolectric.buildActivity(ChatMessageOpenIdActivity::class.java, IntentChat.view(app, "1")).setup().get()
        // Seven items: the two messages already in chat 1 plus the five just posted.
        waitFor { activity.recyclerView.adapter?.itemCount == 7 }
        // The top five rows are the links, newest first, so the session link posted last comes
        // first; removePrefix drops the sender's name.
        assertEquals(listOf("Session | Opening keynote | Welcome.", "Poll | Where should we meet?", "Event | Annual Conference | Three days of talks.",
            "Forum | Trips and events | Who is going to the spring trip?", "News | Spring dinner | Photos from the spring dinner"),
            rows(activity.recyclerView).take(5).map { it.removePrefix("Blair Chen | ") })
    }

    @Test
    fun leavesAGroupChat() {
        val activity = Robolectric.buildActivity(ChatMessageOpenIdActivity::class.java, IntentChat.view(app, "2")).setup().get()
        // The action button appears once the chat has loaded.
        waitFor { activity.ivAction1.isShown }
        activity.ivAction1.performClick()
        clickDialogButton("Leave")

        waitFor { activity.isFinishing }
        // The test treats the second chat in the server's data as chat 2.
        val chat = server.data("chats").asJsonArray[1].asJsonObject
        // Member 1 has left the users list.
        assertEquals(listOf("2", "4"), chat.getAsJsonArray("users").map { it.asString })
        assertEquals("Alex Morgan left the chat", chat.getAsJsonArray("messages").last().asJsonObject["message"].asString)

        // Opening the chat again after leaving it ends in a "Chat not found." toast.
        Robolectric.buildActivity(ChatMessageOpenIdActivity::class.java, IntentChat.view(app, "2")).setup()
        waitFor { ShadowToast.getTextOfLatestToast() == "Chat not found." }
    }

    // Unlike waitFor's idle, this moves the main looper's clock 600 ms ahead, so tasks posted with
    // a delay up to then also run.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** The chat screen [from] opens next: the chat's id. */
    private fun openedChat(from: Activity): String {
        // Each round moves the clock forward; peek leaves the intent in place for the next line.
        waitFor { idle(); shadowOf(from).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent; the test fails unless it opens the chat screen
        // with a CHAT_ID extra.
        return shadowOf(from).nextStartedActivity.also { assertEquals(ChatMessageOpenIdActivity::class.java.name, it.component!!.className) }.getStringExtra(IntentChat.CHAT_ID)!!
    }

    /** Picks the members [names] in the picker [add] opens, and confirms. */
    private fun pick(main: Activity, add: View, vararg names: String) {
        add.performClick()
        // The picker is built from the intent the main screen started, which also consumes that
        // intent.
        val select = Robolectric.buildActivity(ActivityCommonSelect::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = select.findViewById<RecyclerView>(R.id.rvCommonSelect)
        // Waits until the list has loaded more than two rows.
        waitFor { list.childCount > 2 }
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tvTitleCommonSelect).text in names }
            .forEach { it.findViewById<View>(R.id.body).performClick() }
        // ivAction2 confirms the picked rows.
        select.findViewById<View>(R.id.ivAction2).performClick()
        idle()
    }

    /** The screens started in a test, to stop when the app leaves the foreground. */
    private val started = ArrayList<ActivityController<out Activity>>()

    /** The main screen as the launcher opens it for the signed-in member, showing the Chat menu item. */
    private fun chatTab(): ActivityMain {
        // Starts the way the launcher does, and records the controller so the screen can be
        // stopped later.
        val splash = Robolectric.buildActivity(ActivitySplash::class.java, Intent(Intent.ACTION_MAIN)).setup().also { started += it }.get()
        // The splash screen moves on to the main screen on its own; the test waits for that
        // intent.
        waitFor { idle(); shadowOf(splash).peekNextStartedActivity()?.component?.className == ActivityMain::class.java.name }
        return Robolectric.buildActivity(ActivityMain::class.java, shadowOf(splash).nextStartedActivity).setup().also { started += it }.get().also {
            // Opens the Chat menu item, and idle lets the tab appear.
            it.findViewById<BaseMenu>(R.id.baseMenu).onClick("Chat", true)
            idle()
        }
    }

    // The newest chat is the last one in the server's data.
    private fun lastChat() = server.data("chats").asJsonArray.last().asJsonObject
    // Sorted, so comparisons do not depend on the order the server keeps.
    private fun users() = lastChat().getAsJsonArray("users").map { it.asString }.sorted()

    @Test
    fun theChatTabStartsADirectChatWithAPickedMemberAndANamedGroupChat() {
        val main = chatTab()
        // The add button of the chat tab opens the member picker.
        val add = main.supportFragmentManager.fragments.filterIsInstance<FragmentChatTab>().single().requireView().findViewById<View>(R.id.ivAction1)

        // Picking one member starts a direct chat.
        pick(main, add, "Casey Diaz")
        val direct = openedChat(main)
        assertEquals(lastChat()["id"].asString, direct)
        // The new chat is direct and holds member 1 and the picked member 3.
        assertEquals(listOf("direct", "1", "3"), listOf(lastChat()["type"].asString) + users())

        // Picking two members makes a group, which first asks for a name in a dialog.
        pick(main, add, "Blair Chen", "Casey Diaz")
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etInput).setText("Trip planning")
        clickDialogButton("Save")
        val group = openedChat(main)
        assertEquals(lastChat()["id"].asString, group)
        // The group holds member 1 and both picked members under the typed name.
        assertEquals(listOf("Trip planning", "1", "2", "3"), listOf(lastChat()["dialog_name"].asString) + users())
    }

    @Test
    fun aMembersProfileOpensTheDirectChat() {
        CHAT_IS_SHOW = true
        val profile = Robolectric.buildActivity(ActivityProfilePublic::class.java, IntentMembers.view(app, "2")).setup().get()
        // ?. covers the time before the profile has built the button.
        waitFor { profile.findViewById<View>(R.id.btnMessage)?.isShown == true }
        profile.findViewById<View>(R.id.btnMessage).performClick()
        // Member 2's profile opens chat 1, which already exists in the seed data.
        assertEquals("1", openedChat(profile))
    }

    @Test
    fun aQrCardOpensTheDirectChat() {
        CHAT_IS_SHOW = true
        val card = Robolectric.buildActivity(ActivityMemberQrCard::class.java, IntentQrHub.memberQrCard(app, "6")).setup().get()
        // The label is the inner btnMain of the chat button.
        val button = card.findViewById<View>(R.id.btnChat).findViewById<TextView>(R.id.btnMain)
        // The label switches to the message text once the card has loaded.
        waitFor { button.text == app.getString(R.string.qr_list_btn_message) }
        button.performClick()
        val chat = openedChat(card)
        assertEquals(lastChat()["id"].asString, chat)
        // A new chat was made between member 1 and member 6.
        assertEquals(listOf("1", "6"), users())
    }
}
