/*
 * Exercises shared screens end to end against the test server: picking members for a new group
 * chat, listing likers, sharing a post, reading and changing replies, the expanded field view and
 * the non-member screen. Each test signs in with signIn, which blocks until the config and user
 * requests finish, then usually opens a menu section through menu, which rebuilds ActivityMain
 * into the main field. Asynchronous results are awaited with waitFor conditions on visible rows or
 * on the server's JSON data, read through chats and server.data. The h2000dp qualifier gives a
 * tall screen.
 */
package me.fenveto.core_selsatra.kotlin.common

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.time.Duration
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.chat.clickDialogButton
import me.fenveto.core_selsatra.feature.chat.rows
import me.fenveto.core_selsatra.feature.chat.texts
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.chat.ui.FragmentChatTab
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityCommonSelect
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityCommonUserList
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityShareTab
import me.fenveto.core_selsatra.kotlin.common.ui.ExpandActivity
import me.fenveto.core_selsatra.kotlin.common.ui.FragmentNonMember
import me.fenveto.core_selsatra.kotlin.common.ui.FragmentReplies
import me.fenveto.core_selsatra.kotlin.common.ui.FragmentShareGroupList
import me.fenveto.core_selsatra.kotlin.common.ui.FragmentShareUsersList
import me.fenveto.core_selsatra.kotlin.events.row
import me.fenveto.core_selsatra.kotlin.news.allViews
import me.fenveto.core_selsatra.kotlin.news.link
import me.fenveto.core_selsatra.kotlin.news.mention
import me.fenveto.core_selsatra.kotlin.news.next
import me.fenveto.core_selsatra.kotlin.news.ui.ActivityNewsView
import me.fenveto.core_selsatra.kotlin.news.withText
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityMain
import com.selsatra.mentions.Mentions
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CommonScreensTest {
    @get:Rule
    val server = AppTestServer()

    /**
     * A getter, so each use reads whatever component is current at that moment.
     */
    private val dm get() = StaticVariable.STATIC_APP_COMPONENT.dataManager()
    private lateinit var main: ActivityMain

    /**
     * The login is stored before the two fetches, and blockingGet makes each fetch finish before
     * the next step runs.
     */
    private fun signIn(userId: String, token: String) {
        ModelCacheSecurity.updateLogin(userId, token)
        dm.config.getConfig().blockingGet()
        dm.members.getUser().blockingGet()
    }

    private fun member() = signIn("1", "token-member-1")

    /**
     * Builds a fresh main screen on each call, replacing main, clicks the named menu item and
     * idles 500 ms so the section's fragment is in place.
     */
    private fun menu(name: String) {
        main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        main.findViewById<BaseMenu>(R.id.baseMenu).onClick(name, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * The server's chats array as JSON objects; the tests treat its last entry as the newest chat.
     */
    private fun chats() = server.data("chats").asJsonArray.map { it.asJsonObject }

    @Test
    fun picksSeveralMembersWithSearchAndChipsForANewGroupChat() {
        member()
        menu("Chat")
        // single() fails the test if the chat tab is missing or present twice.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<FragmentChatTab>().single().requireView()
        tab.findViewById<View>(R.id.ivAction1).performClick()
        val picker = next<ActivityCommonSelect>(main)
        val list = picker.findViewById<RecyclerView>(R.id.rvCommonSelect)
        waitFor { "Alex Morgan" in texts(list) }
        // the member themself can't be picked
        row(list, "Alex Morgan").findViewById<View>(R.id.body).performClick()
        // Tapping the signed-in member's own row leaves its checkbox hidden.
        assertEquals(false, row(list, "Alex Morgan").findViewById<View>(R.id.checkBoxCommonSelect).isShown)
        // True once the list's pull-to-refresh spinner has stopped, which marks a finished reload.
        val loaded = { !picker.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeCommonSelect).isRefreshing }
        // opening and closing the search reload the list: each reload ends (and its rows settle) before the next query
        picker.findViewById<View>(R.id.ivAction1).performClick()
        waitFor(condition = loaded)
        picker.findViewById<br.com.mauker.materialsearchview.MaterialSearchView>(R.id.searchView).setQuery("devon", true)
        // Idles in 100 ms steps until the search narrows the list to a single row.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rows(list).size == 1 }
        row(list, "Devon Ellis").findViewById<View>(R.id.body).performClick()
        picker.findViewById<br.com.mauker.materialsearchview.MaterialSearchView>(R.id.searchView).closeSearch()
        waitFor(condition = loaded)
        picker.findViewById<View>(R.id.filterChips).withText("Favourites").performClick()
        // The Favourites filter leaves one row; the pick made during the search is kept, as the
        // three ids at the end show.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rows(list).size == 1 && "Blair Chen" in texts(list) }
        row(list, "Blair Chen").findViewById<View>(R.id.body).performClick()
        // The second toolbar action confirms the picks; the picker finishes and a name dialog
        // follows.
        picker.findViewById<View>(R.id.ivAction2).performClick()
        waitFor { picker.isFinishing }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<EditText>(com.selsatra.elfa.R.id.etInput).setText("Trip")
        clickDialogButton("Save")
        // Waits for the chats data to reach four entries, the new chat being the last.
        waitFor { chats().size == 4 }
        // The users list holds the two picked ids followed by the signed-in member's id 1.
        assertEquals(listOf("Trip", "2,4,1"), chats().last().let { listOf(it["dialog_name"].asString, it["users"].asJsonArray.joinToString(",") { u -> u.asString }) })
    }

    @Test
    fun listsWhoLikedAPostWithSearch() {
        member()
        menu("News")
        val post = link<ActivityNewsView>("selsatra://thread/1?thread_menu_id=1")
        waitFor { post.findViewById<TextView>(R.id.toolbarTitle).text == "Spring dinner" }
        // The info line under the post opens the list of members who liked it.
        post.findViewById<View>(R.id.tvNewsInfo).performClick()
        val likers = next<ActivityCommonUserList>(post)
        val list = likers.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(list).isNotEmpty() }
        // Each row reads as its texts joined by " | ": name, then role.
        assertEquals(listOf("Casey Diaz | Guest"), rows(list))
        likers.findViewById<View>(R.id.ivAction1).performClick()
        likers.findViewById<br.com.mauker.materialsearchview.MaterialSearchView>(R.id.searchView).setQuery("blair", true)
        // A query matching no liker empties the list; a prefix of the liker's name brings back one
        // row.
        waitFor { rows(list).isEmpty() }
        likers.findViewById<br.com.mauker.materialsearchview.MaterialSearchView>(R.id.searchView).setQuery("cas", true)
        waitFor { rows(list).size == 1 }
    }

    @Test
    fun sharesAPostToAMemberAndToAGroup() {
        member()
        menu("News")
        val post = link<ActivityNewsView>("selsatra://thread/1?thread_menu_id=1")
        waitFor { post.findViewById<TextView>(R.id.toolbarTitle).text == "Spring dinner" }
        post.findViewById<View>(com.selsatra.elfa.R.id.btnButtonShare).performClick()
        val share = next<ActivityShareTab>(post)
        // Recomputed on each call because the pager creates its pages after the screen starts;
        // index 0 is the members page and index 1 the groups page.
        val pages = { share.supportFragmentManager.fragments.filter { it is FragmentShareUsersList || it is FragmentShareGroupList }.map { it.requireView().findViewById<RecyclerView>(R.id.recyclerView) } }
        waitFor { pages().size == 2 && "Devon Ellis" in texts(pages()[0]) && "Programme committee" in texts(pages()[1]) }
        row(pages()[0], "Devon Ellis").findViewById<View>(R.id.body).performClick()
        share.findViewById<ViewPager>(R.id.vp).currentItem = 1
        row(pages()[1], "Programme committee").findViewById<View>(R.id.body).performClick()
        share.findViewById<View>(R.id.ivAction2).performClick()
        // Waits for three things at once: a fourth chat exists, it holds exactly one message, and
        // the group chat at index 1 ends with a link message.
        waitFor { chats().size == 4 && chats().last()["messages"].asJsonArray.size() == 1 && chats()[1]["messages"].asJsonArray.last().asJsonObject["message"].asString.startsWith("selsatra://") }
        assertEquals("selsatra://thread/1?thread_menu_id=1", chats()[1]["messages"].asJsonArray.last().asJsonObject["message"].asString)
        // The new chat is between the picked member, id 4, and the signed-in member, id 1, and
        // holds only the shared link.
        assertEquals(listOf("4", "1"), chats().last()["users"].asJsonArray.map { it.asString })
        assertEquals("selsatra://thread/1?thread_menu_id=1", chats().last()["messages"].asJsonArray.single().asJsonObject["message"].asString)
    }

    @Test
    fun readsPagesLikesAnswersAndDeletesReplies() {
        member()
        val many = link<ActivityNewsView>("selsatra://thread/10?thread_menu_id=2")
        // Falls back to an empty RecyclerView with no adapter until the replies fragment has a
        // view, so the item count reads 0 instead of throwing.
        val manyList = { many.supportFragmentManager.fragments.filterIsInstance<FragmentReplies>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: RecyclerView(many) }
        waitFor { (manyList().adapter?.itemCount ?: 0) >= 20 }
        // Scrolling to the last of the first 20 items brings the next page, ending at 21 items.
        manyList().scrollToPosition(19)
        waitFor { manyList().adapter?.itemCount == 21 }

        val post = link<ActivityNewsView>("selsatra://thread/1?thread_menu_id=1")
        val list = { post.supportFragmentManager.fragments.filterIsInstance<FragmentReplies>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: RecyclerView(many) }
        waitFor { rows(list()).size == 2 }
        // Liking the first reply adds one upvote on the server, after which the row's label
        // updates.
        row(list(), "Great evening!").findViewById<View>(R.id.tvReplyLike).performClick()
        waitFor { server.data("news_replies").asJsonArray[0].asJsonObject["upvotes"].asJsonArray.size() == 1 }
        waitFor { "Liked (1)" in texts(row(list(), "Great evening!")) }
        // Answers a reply and types a partial mention; the posted row shows the mention completed
        // to the full name before the send icon posts it.
        row(list(), "Thanks @Blair Chen").findViewById<View>(R.id.tvReplyAnswer).performClick()
        mention(post.findViewById<Mentions>(R.id.mentions), "Me too @Bla")
        post.findViewById<Mentions>(R.id.mentions).image.performClick()
        waitFor { rows(list()).size == 3 }
        assertEquals("Alex Morgan | 0 minutes ago | Me too @Blair Chen | Like (0) | Reply | Delete", rows(list())[2])
        // The new reply's parent_id is the id of the reply that was answered.
        assertEquals("2", server.data("news_replies").asJsonArray.last().asJsonObject["parent_id"].asString)
        row(list(), "Me too @Blair Chen").findViewById<View>(R.id.tvReplyDelete).performClick()
        waitFor { rows(list()).size == 2 }
        assertEquals(23, server.data("news_replies").asJsonArray.size())
    }

    @Test
    fun theExpandedFieldViewShowsItsRows() {
        member()
        // A plain activity serves only as the context for building the expand intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val expand = Robolectric.buildActivity(ExpandActivity::class.java, ExpandActivity.createInstance(host,
            """{"value":"Education","items":[{"title":"School","value":"Leeds College"},{"title":"Year","value":2010}]}""")).setup().get()
        // The JSON's value becomes the heading, each item adds its title and then its value, and
        // the number 2010 shows as text.
        waitFor { texts(expand.window.decorView) == listOf("Education", "School", "Leeds College", "Year", "2010") }
    }

    @Test
    fun aNonMemberSeesTheTextAndOpensTheMenu() {
        // Loads the stub server object by reflection through the system class loader; this local
        // shadows the rule field of the same name.
        val server = Class.forName("stubserver.Server", true, ClassLoader.getSystemClassLoader()).getField("INSTANCE").get(null)
        // The stub's login("3") returns a token for user 3, whom the chat section below treats as
        // a non-member.
        signIn("3", server.javaClass.getMethod("login", String::class.java).invoke(server, "3") as String)
        menu("Chat")
        val screen = main.supportFragmentManager.fragments.filterIsInstance<FragmentNonMember>().single().requireView()
        assertEquals(listOf("Chat", "This section is for members"), texts(screen))
        // The toolbar's only ImageButton is tapped; single() fails if there is none or more than
        // one.
        screen.findViewById<View>(R.id.toolbar).allViews().filterIsInstance<android.widget.ImageButton>().single().performClick()
        // the drawer slides open as frames are drawn
        val drawer = main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawerLayout)
        // Each round idles 50 ms and then calls computeScroll to advance the slide, until the
        // start drawer counts as open.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); drawer.computeScroll(); drawer.isDrawerOpen(android.view.Gravity.START) }
    }
}
