/*
 * Drives the community menu item under Robolectric against the fake backend of the AppTestServer
 * rule. It covers sign-in with a wrong and then a right password, single sign-on, searching and
 * joining communities, reading and answering a discussion, starting one in another community, and
 * leaving and signing out. Each test loads config and the member through the data manager, builds
 * ActivityMain and clicks the menu entry, then finds its fragments among the child fragments of
 * the main fragments. Every tap is followed by idling the main looper, and asynchronous results
 * are awaited with waitFor. Outcomes are checked both on screen and in the server's JSON tables.
 */
package me.fenveto.core_selsatra.kotlin.hl

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.mauker.materialsearchview.MaterialSearchView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.selsatra.gen_models.SelsatraModelsRoom
import java.time.Duration
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.chat.rows
import me.fenveto.core_selsatra.feature.chat.texts
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityCommonSelect
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.hl.base.HL_CONNECT_HIGHER_LOGIC
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelHlTokenList
import me.fenveto.core_selsatra.kotlin.hl.ui.ActivityDiscussionList
import me.fenveto.core_selsatra.kotlin.hl.ui.ActivityDiscussionReply
import me.fenveto.core_selsatra.kotlin.hl.ui.ActivityDiscussionUpdate
import me.fenveto.core_selsatra.kotlin.hl.ui.ActivityDiscussionView
import me.fenveto.core_selsatra.kotlin.hl.ui.FragmentCommunityList
import me.fenveto.core_selsatra.kotlin.hl.ui.FragmentDiscussionReplyList
import me.fenveto.core_selsatra.kotlin.hl.ui.FragmentLoginHL
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The community menu item: its own sign-in, communities, discussions and replies. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HLTest {
    /**
     * Fake backend for each test; its data(key) tables are read back to see what the app actually
     * sent.
     */
    @get:Rule
    val server = AppTestServer()

    /**
     * A getter, so each use looks up the current app component instead of one captured when the
     * test object was built.
     */
    private val dm get() = StaticVariable.STATIC_APP_COMPONENT.dataManager()
    /**
     * Set only by openCommunity, so page, login and communities throw if they are called before
     * it.
     */
    private lateinit var main: ActivityMain

    /**
     * Stores user id 1 and its token before every test, so the app's own account is signed in; the
     * community sign-in is separate and starts out absent.
     */
    @Before
    fun signIn() = ModelCacheSecurity.updateLogin("1", "token-member-1")

    /**
     * Advances the paused main looper by 500 ms and runs whatever was posted within that span,
     * such as fragment transactions and adapter updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Idling right after the click lets posted work and started activities settle before the next
     * lookup.
     */
    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    /**
     * nextStartedActivity pops the latest intent started from the given activity, so each started
     * screen can be opened only once; the reified type picks the class that is built and resumed.
     */
    private inline fun <reified A : Activity> opened(from: Activity): A = Robolectric.buildActivity(A::class.java, shadowOf(from).nextStartedActivity).setup().get()

    /**
     * Looks only at laid-out children, not at the whole adapter, and first throws
     * NoSuchElementException if no shown row has the text.
     */
    private fun row(list: RecyclerView, text: String): View = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

    private fun table(key: String) = server.data(key).asJsonArray.map { it.asJsonObject }

    /**
     * Returns the Members field of the single community with that key as JSON text, for example
     * ["2","1"] after member 1 joins community 1. single throws if no community or several
     * communities match the key.
     */
    private fun members(key: String) = table("hl_communities").single { it["CommunityKey"].asString == key }["Members"].toString()

    /** The community item opened from the menu ([sso]: the item signs in with the app's account). */
    private fun openCommunity(sso: Boolean = false) {
        // Config and the member are loaded, blocking, before the activity is built, so the menu
        // can be filled from stored data.
        dm.config.getConfig().blockingGet()
        dm.members.getUser().blockingGet()
        // Changed after getConfig, so the loaded menu params are the ones that get the hlSso flag;
        // they are written back to Room, where the item reads them when it opens.
        if (sso) ModelConfigAppCore.configMenuItems.first { "higher-logic" in it.url }.paramsAppCore.let {
            it.hlSso = "1"
            SelsatraModelsRoom.getDaoModelConfigAppCoreMenuParams().insert(it)
        }
        main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        main.findViewById<BaseMenu>(R.id.baseMenu).onClick("Community", true)
        idle()
    }

    /**
     * In these tests, page 0 of the pager holds the sign-in form and page 1 holds the community
     * list.
     */
    private fun page() = main.findViewById<ViewPager>(R.id.vp).currentItem

    /**
     * Looked up again on every call, because the fragments sit in child fragment managers and can
     * be recreated between taps.
     */
    private fun login() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is FragmentLoginHL }.requireView()

    private fun communities() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is FragmentCommunityList }.requireView()

    private fun communityList() = communities().findViewById<RecyclerView>(R.id.recyclerView)

    /** Signed in to the community service (at the address the menu item names) before the item opens. */
    private fun signedInToCommunity() {
        // Points the community base address at the fake server; this must come before login, or
        // the request would go elsewhere.
        HL_CONNECT_HIGHER_LOGIC = "https://localhost:8443/hl/"
        // Signs in through the data manager, so when the item opens it skips the form and goes
        // straight to the list.
        dm.hl.login("alex.hl", "hlpass1").blockingGet()
    }

    /** Signed in to the community, its list open on the community [name]'s discussions. */
    private fun openDiscussions(name: String): ActivityDiscussionList {
        signedInToCommunity()
        openCommunity()
        // The fake server holds three communities, so the wait ends once they are all laid out and
        // the named row can be found.
        waitFor { rows(communityList()).size == 3 }
        tap(row(communityList(), name).findViewById(R.id.itemBlock))
        return opened(main)
    }

    @Test
    fun aWrongPasswordMarksBothFieldsTheResetLinkOpensAndTheRightOneShowsTheCommunities() {
        openCommunity()
        // With no community sign-in, the item opens on the form page.
        assertEquals(0, page())
        login().findViewById<TextInputEditText>(R.id.etUserName).setText("alex.hl")
        login().findViewById<TextInputEditText>(R.id.etPassword).setText("wrong")
        // The sign-in button is an included layout, and only its inner btnMain takes the click.
        tap(login().findViewById<View>(R.id.btnLoginHL).findViewById(R.id.btnMain))
        waitFor { login().findViewById<TextInputLayout>(R.id.inputLayoutPassword).error != null }
        // A failed sign-in marks the user-name field as well as the password field, and stores no
        // community token.
        assertTrue(login().findViewById<TextInputLayout>(R.id.inputLayoutUserName).error!!.isNotEmpty())
        assertFalse(ModelHlTokenList.isUserLoginHL())

        tap(login().findViewById(R.id.tvAccess))
        // The reset link is checked only through the extras of the intent it started, which must
        // name the reset address under the configured base.
        assertTrue(shadowOf(main).nextStartedActivity.extras.toString().contains("https://localhost:8443/hl/reset"))

        login().findViewById<TextInputEditText>(R.id.etPassword).setText("hlpass1")
        tap(login().findViewById<View>(R.id.btnLoginHL).findViewById(R.id.btnMain))
        // The corrected password alone is enough: the name typed earlier is still in place, and
        // the pager moves to the list.
        waitFor { page() == 1 && rows(communityList()).size == 3 }
    }

    @Test
    fun underSsoTheMemberIsSignedInWithoutTheFormAndHasNoLogout() {
        openCommunity(sso = true)
        waitFor { page() == 1 && rows(communityList()).size == 3 }
        // Under single sign-on the logout action stays hidden.
        assertEquals(View.GONE, communities().findViewById<View>(R.id.ivAction2).visibility)
    }

    @Test
    fun communitiesAreSearchedAndOneJoined() {
        signedInToCommunity()
        openCommunity()
        waitFor { rows(communityList()).size == 3 }
        // Passing true submits the query, which narrows the three communities to the single match.
        communities().findViewById<MaterialSearchView>(R.id.searchView).setQuery("open", true)
        waitFor { rows(communityList()).size == 1 }
        // A lambda, so the row is found again after each rebind instead of holding a view that may
        // have been recycled.
        val join = { row(communityList(), "Open Network").findViewById<View>(R.id.btnJoin).findViewById<View>(R.id.btnMain) }
        assertTrue(join().isShown)
        assertEquals(1, texts(row(communityList(), "Open Network")).count { it.equals("JOIN", true) })
        tap(join())
        // Joining appends member 1 after the existing member 2 in community 1 on the server, and
        // the join button is then hidden.
        waitFor { members("1") == "[\"2\",\"1\"]" && !join().isShown }
    }

    @Test
    fun aDiscussionOpensWithItsRepliesAndIsAnswered() {
        val list = openDiscussions("Young Leaders")
        val threads = list.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(threads).any { "Mentoring ideas" in it } }
        tap(row(threads, "Mentoring ideas").findViewById(R.id.clBlockPostClick))
        val view = opened<ActivityDiscussionView>(list)
        // A lambda, because the reply fragment attaches only after the discussion loads; the wait
        // below first checks that the fragment exists.
        val replies = { view.supportFragmentManager.fragments.first { it is FragmentDiscussionReplyList }.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor { view.supportFragmentManager.fragments.any { it is FragmentDiscussionReplyList } && rows(replies()).any { "Monthly coffee chats." in it } }
        assertEquals("Share your mentoring ideas.", view.findViewById<TextView>(R.id.tvDiscussionText).text.toString())

        tap(view.findViewById(R.id.btnButtonReply))
        val reply = opened<ActivityDiscussionReply>(view)
        reply.findViewById<TextInputEditText>(R.id.etDesc).setText("Walks at lunch time.")
        // ivAction1 sends the reply; the screen finishes only after the server has stored it.
        tap(reply.findViewById(R.id.ivAction1))
        waitFor { table("hl_posts").size == 5 && reply.isFinishing }
        // The new post, the fifth on the server, is tied to thread 2, to parent post 3 and to
        // member 1.
        assertEquals(listOf("2", "3", "1"), table("hl_posts").last().run { listOf(get("DiscussionThreadKey"), get("ParentPostKey"), get("UserKey")).map { it.asString } })
        waitFor { rows(replies()).any { "Walks at lunch time." in it } }
    }

    @Test
    fun aDiscussionIsStartedInAChosenCommunity() {
        val list = openDiscussions("Young Leaders")
        val threads = list.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(threads).size == 2 }
        // Row 0 of the list is the start-discussion block, not a thread, which is why two rows are
        // expected although only the discussions are tapped elsewhere.
        tap(threads.getChildAt(0).findViewById(R.id.clBlockStartClick))
        val update = opened<ActivityDiscussionUpdate>(list)
        // The form comes prefilled with the community the list was opened for.
        assertEquals("Young Leaders", update.findViewById<TextInputEditText>(R.id.etPostCommunity).text.toString())
        tap(update.findViewById(R.id.etPostCommunity))
        val select = opened<ActivityCommonSelect>(update)
        val choices = select.findViewById<RecyclerView>(R.id.rvCommonSelect)
        waitFor { rows(choices).size == 2 }
        tap(row(choices, "Board Room").findViewById(R.id.body))
        // Tapping a row only selects it; ivAction2 confirms the choice and carries it back to the
        // form.
        tap(select.findViewById(R.id.ivAction2))
        assertEquals("Board Room", update.findViewById<TextInputEditText>(R.id.etPostCommunity).text.toString())

        update.findViewById<TextInputEditText>(R.id.etSubject).setText("Budget 2025")
        update.findViewById<TextInputEditText>(R.id.etDesc).setText("Draft figures inside.")
        tap(update.findViewById(R.id.ivAction1))
        waitFor { table("hl_threads").size == 3 && update.isFinishing }
        // Starting a discussion adds a thread under discussion key d2 and a post that holds the
        // body.
        assertEquals(listOf("d2", "Budget 2025"), table("hl_threads").last().run { listOf(get("DiscussionKey").asString, get("Subject").asString) })
        assertEquals("Draft figures inside.", table("hl_posts").last()["body"].asString)
    }

    @Test
    fun aCommunityIsLeftAndTheMemberSignsOut() {
        val list = openDiscussions("Young Leaders")
        waitFor { list.findViewById<View>(R.id.ivAction2).isShown }
        tap(list.findViewById(R.id.ivAction2))
        // The leave entry of the overflow dialog removes member 1 from community 3, leaving only
        // member 2, and closes the discussion list.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvLeaveCommunity))
        waitFor { members("3") == "[\"2\"]" && list.isFinishing }

        waitFor { communities().findViewById<View>(R.id.ivAction2).isShown }
        tap(communities().findViewById(R.id.ivAction2))
        // Logging out from the community list sends the pager back to the form and clears the
        // stored community token.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvLogout))
        waitFor { page() == 0 }
        assertFalse(ModelHlTokenList.isUserLoginHL())
    }
}
