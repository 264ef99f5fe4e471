/*
 * Robolectric tests for the forum, driven either from the main screen's forum menu item or from
 * post and reply deep links, and checked against AppTestServer tables. Each test signs in as
 * member "1", which is the id the tests expect in followers, upvotes and reports. Private helpers
 * fit together like this. tap clicks and then advances the main looper by 500 ms, so posted work
 * runs. opened builds whatever activity another activity last started. pick uses opened to pass
 * through the shared picker. table returns a server key's rows as JSON objects, in stored order,
 * so tests can index them or take last().
 */
package me.fenveto.core_selsatra.kotlin.forum

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.mauker.materialsearchview.MaterialSearchView
import com.google.android.material.textfield.TextInputEditText
import com.gun0912.tedpermission.TedPermissionActivity
import com.linkedin.android.spyglass.ui.RichEditorView
import com.selsatra.mentions.Mentions
import java.io.File
import java.time.Duration
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.chat.rows
import me.fenveto.core_selsatra.feature.chat.texts
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin._base.PermissionsStorageUtil
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelReplies
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityCommonSelect
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityShareTab
import me.fenveto.core_selsatra.kotlin.common.ui.FragmentReplies
import me.fenveto.core_selsatra.kotlin.forum.ui.ActivityForumAddPost
import me.fenveto.core_selsatra.kotlin.forum.ui.ActivityForumEditPost
import me.fenveto.core_selsatra.kotlin.forum.ui.ActivityPostView
import me.fenveto.core_selsatra.kotlin.forum.ui.ActivityPostsList
import me.fenveto.core_selsatra.kotlin.forum.ui.FragmentCatPostsList
import me.fenveto.core_selsatra.kotlin.news.ui.ActivityInappropriate
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The forum from its menu item and its links: categories, a category's posts, a post's replies, writing posts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ForumTest {
    /**
     * A new server for each test, since JUnit makes a new instance per test.
     */
    @get:Rule
    val server = AppTestServer()

    /**
     * These are getters, so the application and the data manager are read again at each use rather
     * than captured when the instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dm get() = StaticVariable.STATIC_APP_COMPONENT.dataManager()

    /**
     * Member "1" is the id that later appears in followers, upvotes and reports.
     */
    @Before
    fun signIn() = ModelCacheSecurity.updateLogin("1", "token-member-1")

    /**
     * Advances the paused main looper by 500 ms. Posted tasks, and delayed ones that fall due
     * within that time, run before the call returns.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun tap(view: View) {
        // The idle after the click lets the click's posted work finish before the next step reads
        // the screen.
        view.performClick()
        idle()
    }

    /**
     * setup() takes the activity through create, start and resume. The reified type lets the
     * caller name the activity class.
     */
    private inline fun <reified A : Activity> open(intent: Intent): A = Robolectric.buildActivity(A::class.java, intent).setup().get()

    /**
     * Robolectric records intents without launching them. This builds the activity from the next
     * intent that from started.
     */
    private inline fun <reified A : Activity> opened(from: Activity): A = open(shadowOf(from).nextStartedActivity)

    /**
     * Only attached children are searched. first throws NoSuchElementException when no row shows
     * text.
     */
    private fun row(list: RecyclerView, text: String): View = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

    /**
     * Collects the views that findViewsWithText matches for title, and takes the first in
     * traversal order. It throws if none match.
     */
    private fun View.chip(title: String) = ArrayList<View>().also { findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.first()

    /**
     * Each element becomes a JsonObject. The tests index these lists by seed order.
     */
    private fun table(key: String) = server.data(key).asJsonArray.map { it.asJsonObject }

    /** The main screen showing the forum's categories. */
    private fun openForum(): Pair<ActivityMain, View> {
        // Config and the current member are fetched synchronously before ActivityMain is built.
        dm.config.getConfig().blockingGet()
        dm.members.getUser().blockingGet()
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        // Opens the forum through its menu title, the same way a menu tap would.
        main.findViewById<BaseMenu>(R.id.baseMenu).onClick("North forum", true)
        idle()
        // Returns the main activity, which later pickers start from, together with the category
        // list fragment's root view.
        return main to main.supportFragmentManager.fragments.first { it is FragmentCatPostsList }.requireView()
    }

    /** Picks the row [text] of the picker opened from [from] and confirms it. */
    private fun pick(from: Activity, text: String) {
        // The picker is the activity that from has just started.
        val select = opened<ActivityCommonSelect>(from)
        val list = select.findViewById<RecyclerView>(R.id.rvCommonSelect)
        waitFor { rows(list).any { text in it } }
        // Selecting the row's body marks it, and ivAction2 confirms the choice and closes the
        // picker.
        tap(row(list, text).findViewById(R.id.body))
        tap(select.findViewById(R.id.ivAction2))
    }

    /**
     * Reads only the category name of each attached row, in display order, so tests can compare
     * exact lists.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvForumCategoryName).text.toString() }

    @Test
    fun categoriesAreSearchedNarrowedToJoinedOnesAndAChapterAndJoined() {
        val (main, forum) = openForum()
        val list = forum.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { names(list) == listOf("General", "Trips and events", "Quiet corner") }

        tap(row(list, "Trips and events").findViewById(R.id.joinLayout))
        // JsonElement.toString gives JSON text, so "[\"1\"]" means member 1 is the only follower
        // of the second category.
        waitFor { table("forum_categories")[1]["followers"].toString() == "[\"1\"]" }
        assertTrue("Joined" in texts(row(list, "Trips and events")))

        tap(forum.findViewById<View>(R.id.filterChips).chip("Joined"))
        // General is already joined in the seed data, so it stays on the list together with the
        // newly joined category.
        waitFor { names(list) == listOf("General", "Trips and events") }
        tap(forum.findViewById<View>(R.id.filterChips).chip("All"))
        waitFor { names(list).size == 3 }
        // The Chapters chip opens the picker from the main activity, and choosing South leaves one
        // category.
        tap(forum.findViewById<View>(R.id.filterChips).chip("Chapters"))
        pick(main, "South")
        waitFor { names(list) == listOf("Trips and events") }
        tap(forum.findViewById<View>(R.id.filterChips).chip("All"))
        waitFor { names(list).size == 3 }

        forum.findViewById<MaterialSearchView>(R.id.searchView).setQuery("quiet", true)
        waitFor { names(list) == listOf("Quiet corner") }
    }

    @Test
    fun aCategoryShowsItsPostsPageByPageAndSearched() {
        val (main, forum) = openForum()
        val categories = forum.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { names(categories).size == 3 }
        tap(row(categories, "General").findViewById(R.id.clickBlock))
        val posts = opened<ActivityPostsList>(main)
        val list = posts.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page loads 20 posts. Scrolling to the last loaded position, 19, fetches the
        // next page, bringing the total to 22.
        waitFor { list.adapter!!.itemCount == 20 }
        assertEquals("General", posts.findViewById<TextView>(R.id.toolbarTitle).text)
        list.scrollToPosition(19)
        waitFor { list.adapter!!.itemCount == 22 }

        posts.findViewById<MaterialSearchView>(R.id.searchView).setQuery("topic 1", true)
        // The submitted search replaces the list with the 11 matching posts.
        waitFor { list.adapter!!.itemCount == 11 }
    }

    @Test
    fun aPostIsWrittenInAChosenCategoryWithAFile() {
        val (main, forum) = openForum()
        tap(forum.findViewById(R.id.ivAction2))
        val add = opened<ActivityForumAddPost>(main)
        // Tapping the category field opens the picker, and the chosen name is written back into
        // the field.
        tap(add.findViewById(R.id.etCategory))
        pick(add, "Quiet corner")
        assertEquals("Quiet corner", add.findViewById<TextInputEditText>(R.id.etCategory).text.toString())
        add.findViewById<TextInputEditText>(R.id.etText).setText("Reading group on Fridays")

        // Storage permissions are granted up front, so the permission activity built next finds
        // them already granted.
        shadowOf(app).grantPermissions(*PermissionsStorageUtil.getPermissionsWriteStorage())
        tap(add.findViewById(R.id.clFileSelectBlock))
        // Running the permission activity lets its check finish, after which the file chooser is
        // requested for a result.
        open<TedPermissionActivity>(shadowOf(add).nextStartedActivity)
        idle()
        val file = File(app.cacheDir, "books.pdf").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Sends the cached file back as the result of the chooser intent, the same as if the
        // member had picked it.
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        tap(add.findViewById(R.id.ivAction))

        // The newest post is the last row of the forum_posts table.
        waitFor { table("forum_posts").size == 25 }
        val post = table("forum_posts").last()
        // Category "3" is Quiet corner, and the upload is stored under the file's real name.
        assertEquals(listOf("3", "Reading group on Fridays", "books.pdf"),
            listOf(post["category_id"].asString, post["forum_text"].asString, post["uploads"].asJsonArray[0].asJsonObject["file_real_name"].asString))
        waitFor { add.isFinishing }
        // its category lists it
        val categories = forum.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { names(categories).size == 3 }
        tap(row(categories, "Quiet corner").findViewById(R.id.clickBlock))
        val posts = opened<ActivityPostsList>(main).findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { "Reading group on Fridays" in texts(posts) }
    }

    @Test
    fun aLinkedPostIsFollowedSharedAndItsRepliesAnsweredUpvotedAndDeleted() {
        // getIntent returns a nullable intent, so !! is used here. It throws if the link is not
        // recognised.
        val post = open<ActivityPostView>(IntentOpenDeepLink.getIntent(app, Uri.parse("selsatra://forum/1"))!!)
        val replies = { post.supportFragmentManager.fragments.first { it is FragmentReplies }.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        // Post 1 starts with 3 seeded replies.
        waitFor { post.supportFragmentManager.fragments.any { it is FragmentReplies } && rows(replies()).size == 3 }

        tap(post.findViewById(R.id.btnButtonFollow))
        waitFor { table("forum_posts")[0]["followers"].toString() == "[\"1\"]" }

        tap(post.findViewById(R.id.btnButtonShare))
        val share = opened<ActivityShareTab>(post)
        val users = share.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(users).any { "Blair Chen" in it } }
        tap(row(users, "Blair Chen").findViewById(R.id.body))
        tap(share.findViewById(R.id.ivAction2))
        // Sharing to a member creates a chat whose data includes the post's link.
        waitFor { server.data("chats").toString().contains("://forum/1") }

        val mentions = post.findViewById<Mentions>(R.id.mentions)
        // The first child of Mentions is its editor. Tapping the Mentions image sends what is in
        // the editor.
        fun send(text: String) {
            (mentions.getChildAt(0) as RichEditorView).setText(text)
            tap(mentions.image)
        }
        send("I will drive")
        waitFor { rows(replies()).size == 4 }
        // Tapping tvReplyAnswer on a reply makes the next send an answer to that reply.
        tap(row(replies(), "I will bring the maps").findViewById(R.id.tvReplyAnswer))
        send("Thanks for the maps")
        waitFor { rows(replies()).size == 5 }
        // drop(3) skips the seeded replies. A top-level reply has parent_id "0", and the answer
        // carries parent_id "3".
        assertEquals(listOf("0" to "I will drive", "3" to "Thanks for the maps"), table("forum_replies").drop(3).map { it["parent_id"].asString to it["reply_text"].asString })

        tap(row(replies(), "Great, see you there").findViewById(R.id.tvReplyLike))
        waitFor { "Liked (1)" in texts(row(replies(), "Great, see you there")) }
        // The upvote is stored as member 1's id on the second seeded reply.
        assertEquals("[\"1\"]", table("forum_replies")[1]["upvotes"].toString())
        tap(row(replies(), "I will drive").findViewById(R.id.tvReplyDelete))
        waitFor { rows(replies()).none { "I will drive" in it } }
        // Deleting member 1's own reply removes it from the server, leaving 4 replies.
        assertEquals(4, table("forum_replies").size)
    }

    @Test
    fun aReplyLinkShowsThatReplyAloneAndAnswersIt() {
        // A reply link opens the post with only reply 1 shown and the app bar hidden.
        val post = open<ActivityPostView>(IntentOpenDeepLink.getIntent(app, Uri.parse("selsatra://forum-reply/1?forum_id=1"))!!)
        val replies = { post.supportFragmentManager.fragments.first { it is FragmentReplies }.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        // Reads the adapter's items rather than the attached views, so the exact list of replies
        // can be compared.
        val items = { (replies().adapter as BaseAdapter).items.map { (it as ModelReplies).replyText } }
        waitFor { post.supportFragmentManager.fragments.any { it is FragmentReplies } && items() == listOf("Count me in") }
        assertEquals(View.GONE, post.findViewById<View>(R.id.appBarLayout).visibility)

        val mentions = post.findViewById<Mentions>(R.id.mentions)
        assertTrue(mentions.isShown)
        (mentions.getChildAt(0) as RichEditorView).setText("Me too")
        tap(mentions.image)
        waitFor { items() == listOf("Count me in", "Me too") }
        // The new reply's parent_id is the id of the reply in the link.
        assertEquals("1", table("forum_replies").last()["parent_id"].asString)
    }

    @Test
    fun theAuthorEditsTheirPostAndAnotherMembersPostIsReported() {
        val own = open<ActivityPostView>(IntentOpenDeepLink.getIntent(app, Uri.parse("selsatra://forum/2"))!!)
        waitFor { own.findViewById<TextView>(R.id.toolbarTitle).text == "Photos from the autumn dinner" }
        // Post 2 belongs to member 1, so ivAction1 opens the edit form, with the current category
        // already filled in.
        tap(own.findViewById(R.id.ivAction1))
        val edit = opened<ActivityForumEditPost>(own)
        assertEquals("Trips and events", edit.findViewById<TextInputEditText>(R.id.etCategory).text.toString())
        edit.findViewById<TextInputEditText>(R.id.etText).setText("Photos from the autumn dinner are up")
        tap(edit.findViewById(R.id.ivAction))
        waitFor { table("forum_posts")[1]["forum_text"].asString == "Photos from the autumn dinner are up" }

        val other = open<ActivityPostView>(IntentOpenDeepLink.getIntent(app, Uri.parse("selsatra://forum/1"))!!)
        waitFor { other.findViewById<TextView>(R.id.toolbarTitle).text == "Who is going to the spring trip?" }
        // On another member's post, ivAction1 opens a dialog whose tvInappropriate entry starts
        // the report form.
        tap(other.findViewById(R.id.ivAction1))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvInappropriate))
        val report = opened<ActivityInappropriate>(other)
        // without a reason the server's refusal is shown and the form stays
        tap(report.findViewById(R.id.saveButton))
        waitFor { ShadowToast.getTextOfLatestToast() == "Text cannot be blank." }
        assertEquals(false, report.isFinishing)
        report.findViewById<TextInputEditText>(R.id.etTitle).setText("Off topic")
        tap(report.findViewById(R.id.saveButton))
        waitFor { table("reports").size == 1 }
        // The stored report records its type, the reported post's id "1" and the reason text.
        assertEquals(listOf("1", "1", "Off topic"), table("reports")[0].run { listOf(get("type").asString, get("content_id").asString, get("text").asString) })
    }
}
