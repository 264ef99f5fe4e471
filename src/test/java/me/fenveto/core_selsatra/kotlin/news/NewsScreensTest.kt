/*
 * Drives the news, poll and RSS screens end to end under Robolectric against the AppTestServer
 * rule, whose stored JSON the tests read back with server.data to see what each UI action sent.
 * The top-level helpers find a shown view by its text, build the activity a screen just started or
 * that a deep link opens, fire a pull-to-refresh and pick the first @ suggestion in a comment box.
 * Each test acts through these helpers and then polls with waitFor until both the views and the
 * server's data show the result. setUp signs member 1 in and loads config and user before any
 * screen exists. feed() builds a new main screen on every call and stores it in main, which the
 * calls to next(main) depend on.
 */
package me.fenveto.core_selsatra.kotlin.news

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsatra.mentions.Mentions
import java.io.File
import java.time.Duration
import kotlinx.android.synthetic.main.fragment_news_list.view.*
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.chat.clickDialogButton
import me.fenveto.core_selsatra.feature.chat.postAs
import me.fenveto.core_selsatra.feature.chat.rows
import me.fenveto.core_selsatra.feature.chat.texts
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityCommonSelect
import me.fenveto.core_selsatra.kotlin.common.ui.FragmentReplies
import me.fenveto.core_selsatra.kotlin.events.row
import me.fenveto.core_selsatra.kotlin.news.ui.ActivityInappropriate
import me.fenveto.core_selsatra.kotlin.news.ui.ActivityNewsView
import me.fenveto.core_selsatra.kotlin.news.ui.ActivityRssView
import me.fenveto.core_selsatra.kotlin.news.ui.ActivityUpdateNewsTab
import me.fenveto.core_selsatra.kotlin.news.ui.FragmentNewsList
import me.fenveto.core_selsatra.kotlin.news.ui.FragmentRssList
import me.fenveto.core_selsatra.kotlin.news.ui.FragmentUpdateNewsImage
import me.fenveto.core_selsatra.kotlin.news.ui.FragmentUpdateNewsVideo
import me.fenveto.core_selsatra.kotlin.news.utils.CACHE_FILES
import androidx.viewpager.widget.ViewPager
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityMain
import org.junit.Assert.assertEquals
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

/** The view under [root] showing [text]. */
fun View.withText(text: String): View = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }

/** The screen [from] started last, created and shown. */
inline fun <reified T : Activity> next(from: Activity): T = shadowOf(from).nextStartedActivity.let {
    // Fails at once if the last started intent targets another screen; a null component also fails
    // the check.
    assertEquals(T::class.java.name, it.component?.className)
    // The started intent is passed to the builder so its extras reach the new screen, and setup()
    // takes it through creation up to resumed and visible.
    Robolectric.buildActivity(T::class.java, it).setup().get()
}

/** The screen a link of the app opens. */
inline fun <reified T : Activity> link(link: String): T =
    Robolectric.buildActivity(T::class.java, IntentOpenDeepLink.getIntent(RuntimeEnvironment.getApplication(), Uri.parse(link))).setup().get()

/** Pulls [this] down to refresh. */
fun SwipeRefreshLayout.pull() =
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

/** Types [text] into the comment input [mentions] and takes the first member it suggests for the @. */
fun mention(mentions: Mentions, text: String) {
    // The first EditText in the depth-first order of allViews.
    val input = mentions.allViews().filterIsInstance<EditText>().first()
    // Clearing first stops earlier input from prefixing the new text.
    input.text.clear()
    input.append(text)
    // Suggestions arrive asynchronously, so this waits for a shown ListView that has at least one
    // item; an adapter that is still null counts as zero items.
    waitFor { mentions.allViews().filterIsInstance<ListView>().any { it.isShown && (it.adapter?.count ?: 0) > 0 } }
    val list = mentions.allViews().filterIsInstance<ListView>().first { it.isShown }
    // Clicks position 0 with id 0, using a row view built from the adapter, so the first suggested
    // member is always the one taken.
    list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
}

/**
 * A pre-order walk: a layout with children A (which holds A1) and B gives [layout, A, A1, B]; a
 * view that is not a ViewGroup gives only itself.
 */
fun View.allViews(): List<View> = listOf(this) + ((this as? android.view.ViewGroup)?.children?.flatMap { it.allViews() }?.toList() ?: listOf())

/**
 * The h2000dp qualifier gives a very tall screen so the RecyclerViews lay out many rows at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NewsScreensTest {
    // The annotation is put on the getter because JUnit needs a rule to be public, and the backing
    // field of a Kotlin property is private.
    @get:Rule
    val server = AppTestServer()

    // Written as a getter so each use reads the app component as it is at that moment.
    private val dm get() = StaticVariable.STATIC_APP_COMPONENT.dataManager()
    // Set only by feed(), so a test has to open a feed before it calls next(main).
    private lateinit var main: ActivityMain

    @Before
    fun setUp() {
        // Stores member 1's id and token before any request is made.
        ModelCacheSecurity.updateLogin("1", "token-member-1")
        // blockingGet waits until the config and the user are loaded, so the screens built later
        // find them already there.
        dm.config.getConfig().blockingGet()
        dm.members.getUser().blockingGet()
    }

    /** The feed of the menu item [name], opened from the main screen's menu. */
    private fun feed(name: String): View {
        // A new main screen on every call; a second feed() call replaces the one stored in main.
        main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        main.findViewById<BaseMenu>(R.id.baseMenu).onClick(name, true)
        // Runs the main looper forward 500 ms so the fragment switch and its posted work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // More than one FragmentNewsList can be attached, so the one whose toolbar title equals
        // name is chosen; if none matches this throws.
        return main.supportFragmentManager.fragments.filterIsInstance<FragmentNewsList>().map { it.requireView() }.first { it.toolbarTitle.text == name }
    }

    // Reads the server's current data on every call and returns null once the post is gone.
    private fun news(id: String) = server.data("news").asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == id }

    @Test
    fun browsesTheFeedFromTheMenuLikesAPostAndPages() {
        val feed = feed("News")
        val list = feed.recyclerView
        waitFor { "Spring dinner" in texts(list) }
        // members post in this thread: the member's own row comes first, then the pinned post
        assertEquals("Alex Morgan | Selsatra Ltd", rows(list)[0])
        assertEquals(true, rows(list)[1].startsWith("Pinned | Nov 14, 2023 | Welcome video"))
        row(list, "Spring dinner").findViewById<View>(R.id.btnButtonLike).performClick()
        // The like adds member 1 after member 3's existing upvote.
        waitFor { news("1")!!["upvotes"].asJsonArray.map { it.asString } == listOf("3", "1") }
        // The row's counters must show two likes and the button must read Liked.
        waitFor { "10 views  •  2 likes  •  2 comments" in texts(row(list, "Spring dinner")) && "Liked" in texts(row(list, "Spring dinner")) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row(list, "Spring dinner").findViewById<View>(R.id.btnButtonLike).performClick()
        // The second tap removes member 1's like and leaves only member 3's.
        waitFor { news("1")!!["upvotes"].asJsonArray.map { it.asString } == listOf("3") }

        // Submitting the query filters the list, so the post that does not match disappears.
        feed.searchView.setQuery("dinner", true)
        waitFor { "Welcome video" !in texts(list) }
        assertEquals(2, rows(list).size)
        // An empty query, even unsubmitted, brings the whole list back.
        feed.searchView.setQuery("", false)
        waitFor { "Welcome video" in texts(list) }
        // The App chip narrows the list again, this time dropping the dinner post.
        feed.filterChips.withText("App").performClick()
        waitFor { "Spring dinner" !in texts(list) }
        assertEquals(3, rows(list).size)

        // Member 2 likes post 2 directly on the server; the feed shows this only after the refresh
        // below.
        postAs("2", "api/news-upvote", "news_id" to "2")
        // pull() reads SwipeRefreshLayout's private listener through reflection and calls it, as a
        // finger drag would.
        feed.swipe.pull()
        waitFor { "1 like" in texts(row(list, "Welcome video")).joinToString() }

        // A second feed builds a new main screen; Notices first loads 20 items.
        val notices = feed("Notices").recyclerView
        waitFor { notices.adapter?.itemCount == 20 }
        // Scrolling to the last item loads the next page, which brings the count to 21.
        notices.scrollToPosition(19)
        waitFor { notices.adapter?.itemCount == 21 }
    }

    @Test
    fun aTagIsShownByTheScreenAlsoAfterTheScreenIsRecreated() {
        // The controller is kept so the same screen can be recreated later.
        val screen = Robolectric.buildActivity(ActivityMain::class.java).setup()
        // Looks everything up again from screen.get() on each call, so after recreate() it finds
        // the views of the new activity.
        fun tag() = screen.get().supportFragmentManager.fragments.filterIsInstance<FragmentNewsList>().map { it.requireView() }.first { it.toolbarTitle.text == "News" }.recyclerView
            .let { list -> waitFor { "#dinner" in texts(list) }; row(list, "#dinner").findViewById<View>(R.id.tagText) }
        screen.get().findViewById<BaseMenu>(R.id.baseMenu).onClick("News", true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        tag()
        // the rotated screen shows the tag by a view of its own, not one of the screen it replaced
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The tag's view must belong to the new activity instance and not to the one it replaced.
        assertEquals(screen.get(), tag().context)
    }

    @Test
    fun opensAPostByLinkItsFileAndCommentsWithAMention() {
        CACHE_FILES.clear() // the app starts with no rows of files kept from another screen
        // The deep link opens thread 1 of menu 1.
        val post = link<me.fenveto.core_selsatra.kotlin.news.ui.ActivityNewsView>("selsatra://thread/1?thread_menu_id=1")
        // A lambda, so each call finds the replies list as it is at that moment.
        val replies = { post.supportFragmentManager.fragments.filterIsInstance<FragmentReplies>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor { post.findViewById<TextView>(R.id.toolbarTitle).text == "Spring dinner" && rows(replies()).size == 2 }
        assertEquals("Blair Chen | Nov 14, 2023 | Great evening! | Like (0) | Reply", rows(replies())[0])
        (post.window.decorView.withText("menu.pdf").parent as View).performClick()
        assertEquals("https://localhost:8443/api/uploads/1", shadowOf(post).nextStartedActivity.getStringExtra("ACTIVITY_WEB_VIEW_URL"))
        val mentions = post.findViewById<Mentions>(R.id.mentions)
        // "@Bla" brings up suggestions, and taking the first one puts Blair Chen into the text.
        mention(mentions, "See you @Bla")
        mentions.image.performClick()
        // The server's reply list reaches 24, which is one new reply.
        waitFor { server.data("news_replies").asJsonArray.size() == 24 }
        // The stored text keeps the mention as member id 2 and name in @[2|Blair Chen], while the
        // row below shows it as @Blair Chen.
        assertEquals("See you @[2|Blair Chen]", server.data("news_replies").asJsonArray.last().asJsonObject["reply_text"].asString)
        waitFor { rows(replies()).size == 3 }
        assertEquals("Alex Morgan | 0 minutes ago | See you @Blair Chen | Like (0) | Reply | Delete", rows(replies())[2])

        // A reply link shows only that reply, here reply 2 of thread 1.
        val reply = link<me.fenveto.core_selsatra.kotlin.news.ui.ActivityNewsView>("selsatra://news-reply/2?thread_id=1&thread_menu_id=1")
        val one = { reply.supportFragmentManager.fragments.filterIsInstance<FragmentReplies>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor { rows(one()) == listOf("Alex Morgan | Nov 14, 2023 | Thanks @Blair Chen | Like (1) | Reply | Delete") }
    }

    @Test
    fun votesInTheFeed() {
        val list = feed("News").recyclerView
        waitFor { "Where should we meet?" in texts(list) }
        // Picks the Leeds answer, then submits the vote.
        row(list, "Where should we meet?").withText("Leeds").performClick()
        row(list, "Where should we meet?").findViewById<View>(R.id.btnEventSurvey).performClick()
        waitFor { "50%" in texts(row(list, "Where should we meet?")) }
        // Member 1's vote is stored under the poll's answer at index 1.
        assertEquals(listOf("1"), news("3")!!["poll"].asJsonObject["answers"].asJsonArray[1].asJsonObject["votes"].asJsonArray.map { it.asString })
    }

    @Test
    fun thePollScreenTakesTheOtherAnswer() {
        // The poll link opens poll 1 of menu 1 on its own screen.
        val poll = link<me.fenveto.core_selsatra.kotlin.news.ui.ActivityPollView>("selsatra://poll/1?thread_menu_id=1")
        val list = poll.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { "Where should we meet?" in texts(list) }
        // Choosing Other and then tapping its field opens an input dialog, where Manchester is
        // typed and saved.
        list.findViewById<View>(R.id.tvOther).performClick()
        list.findViewById<View>(R.id.etOther).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(com.selsatra.elfa.R.id.etInput).setText("Manchester")
        clickDialogButton("Save")
        list.findViewById<View>(R.id.btnEventSurvey).performClick()
        // The free answer is stored under the poll's others, and the screen then shows it at 100%.
        waitFor { news("3")!!["poll"].asJsonObject["others"].asJsonArray.size() == 1 }
        waitFor { "100%" in texts(list) }
    }

    @Test
    fun createsAnImagePostThatTheFeedShows() {
        val feed = feed("News")
        waitFor { feed.fabCommonAdd.isShown }
        feed.fabCommonAdd.performClick()
        // The form is started from the main screen stored by feed().
        val form = next<me.fenveto.core_selsatra.kotlin.news.ui.ActivityUpdateNewsTab>(main)
        form.findViewById<View>(R.id.etSubgroup).performClick()
        val picker = next<ActivityCommonSelect>(form)
        val chapters = picker.findViewById<RecyclerView>(R.id.rvCommonSelect)
        waitFor { rows(chapters).size == 2 }
        // Picks the South chapter and confirms; the picker closes and the form's field shows
        // South.
        row(chapters, "South").findViewById<View>(R.id.body).performClick()
        picker.findViewById<View>(R.id.ivAction2).performClick()
        waitFor { picker.isFinishing }
        waitFor { form.findViewById<EditText>(R.id.etSubgroup).text.toString() == "South" }
        form.findViewById<EditText>(R.id.etTitle).setText("Summer picnic")
        form.findViewById<EditText>(R.id.etText).setText("Bring a friend")
        // Tapping the image starts a picker for a result; a 3-byte file in the cache dir is fed
        // back as its chosen image.
        form.findViewById<View>(R.id.ivImage).performClick()
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "picnic.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The form next starts a crop screen for a result; that screen is run for real and its
        // result code and intent are handed back.
        val crop = shadowOf(form).nextStartedActivityForResult.intent
        val cropped = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity::class.java, crop).setup().get()
        shadowOf(form).receiveResult(crop, shadowOf(cropped).resultCode, shadowOf(cropped).resultIntent)
        form.findViewById<View>(R.id.ivAction1).performClick()
        waitFor { form.isFinishing }
        val created = server.data("news").asJsonArray.last().asJsonObject
        // South is sent as chapter_id 2 and the image post as news_type 1.
        assertEquals(listOf("1", "Summer picnic", "2"), listOf("news_type", "news_title", "chapter_id").map { created[it].asString })
        val upload = server.data("uploads").asJsonArray.last().asJsonObject
        // The post's image is the upload URL built from the id of the upload just stored.
        assertEquals("https://localhost:8443/api/uploads/" + upload["id"].asString, created["news_image"].asString)
        waitFor { "Summer picnic" in texts(feed.recyclerView) }
    }

    @Test
    fun editsAndDeletesOwnPostOpensItsImageAndReportsAnother() {
        val feed = feed("News")
        val list = feed.recyclerView
        waitFor { "My photo" in texts(list) }
        // Tapping the post's block opens it in ActivityNewsView.
        row(list, "My photo").findViewById<View>(R.id.clBlock).performClick()
        val post = next<ActivityNewsView>(main)
        waitFor { post.findViewById<TextView>(R.id.toolbarTitle).text == "My photo" }
        post.findViewById<View>(R.id.ivNewsImageData).performClick()
        // The image opens the image viewer on upload 3.
        assertEquals("https://localhost:8443/api/uploads/3", shadowOf(post).nextStartedActivity.getStringExtra("ACTIVITY_OPEN_IMAGE_IMAGE_URL"))

        post.findViewById<View>(R.id.ivAction1).performClick()
        // Edit in the post's menu opens the form with the post already loaded in its image tab.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvEdit).performClick()
        val form = next<ActivityUpdateNewsTab>(post)
        val image = { form.supportFragmentManager.fragments.filterIsInstance<FragmentUpdateNewsImage>().single().requireView() }
        waitFor { image().findViewById<EditText>(R.id.etTitle).text.toString() == "My photo" }
        image().findViewById<EditText>(R.id.etTitle).setText("My best photo")
        form.findViewById<View>(R.id.ivAction1).performClick()
        waitFor { news("5")!!["news_title"].asString == "My best photo" }
        // The open post's title follows the edit without being reopened.
        waitFor { post.findViewById<TextView>(R.id.toolbarTitle).text == "My best photo" }

        post.findViewById<View>(R.id.ivAction1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete).performClick()
        waitFor { post.isFinishing }
        // After Delete, post 5 is gone from the server's data.
        assertEquals(null, news("5"))

        val other = link<ActivityNewsView>("selsatra://thread/1?thread_menu_id=1")
        waitFor { other.findViewById<TextView>(R.id.toolbarTitle).text == "Spring dinner" }
        other.findViewById<View>(R.id.ivAction1).performClick()
        val menu = ShadowDialog.getLatestDialog()
        // Another member's post hides Edit in the menu, and reporting it opens
        // ActivityInappropriate.
        assertEquals(false, menu.findViewById<View>(R.id.tvEdit).isShown)
        menu.findViewById<View>(R.id.tvInappropriate).performClick()
        next<ActivityInappropriate>(other)
    }

    @Test
    fun postsAVideo() {
        val feed = feed("News")
        waitFor { feed.fabCommonAdd.isShown }
        feed.fabCommonAdd.performClick()
        val form = next<ActivityUpdateNewsTab>(main)
        // Page 1 of the form's pager is the video tab.
        form.findViewById<ViewPager>(R.id.vp).currentItem = 1
        val video = form.supportFragmentManager.fragments.filterIsInstance<FragmentUpdateNewsVideo>().single().requireView()
        video.findViewById<View>(R.id.etSubgroup).performClick()
        val picker = next<ActivityCommonSelect>(form)
        val chapters = picker.findViewById<RecyclerView>(R.id.rvCommonSelect)
        waitFor { "North" in texts(chapters) }
        row(chapters, "North").findViewById<View>(R.id.body).performClick()
        picker.findViewById<View>(R.id.ivAction2).performClick()
        waitFor { video.findViewById<EditText>(R.id.etSubgroup).text.toString() == "North" }
        video.findViewById<EditText>(R.id.etTitle).setText("Our trip")
        video.findViewById<EditText>(R.id.etText).setText("Watch it")
        video.findViewById<EditText>(R.id.etVideoLink).setText("https://www.youtube.com/watch?v=abc123")
        // The post count before Done, compared with the count afterwards.
        val posts = server.data("news").asJsonArray.size()
        // a second tap on Done right after the first sends nothing more
        repeat(2) { form.findViewById<View>(R.id.ivAction1).performClick() }
        waitFor { form.isFinishing }
        assertEquals(posts + 1, server.data("news").asJsonArray.size())
        val created = server.data("news").asJsonArray.last().asJsonObject
        // The video post goes out as news_type 3 and chapter 1 for North, with the code taken from
        // the link's v parameter.
        assertEquals(listOf("3", "Our trip", "abc123", "1"), listOf("news_type", "news_title", "news_video_code", "chapter_id").map { created[it].asString })
        // only the form on screen answered Done
        assertEquals(false, ShadowToast.showedToast(form.getString(R.string.news_image_required)))
    }

    @Test
    fun playsAnRssItemAndOpensIt() {
        // A local main screen; the field main is not set here.
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        main.findViewById<BaseMenu>(R.id.baseMenu).onClick("RSS", true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val rss = main.supportFragmentManager.fragments.filterIsInstance<FragmentRssList>().single().requireView()
        val list = rss.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(list).size == 2 }
        // The newest item, Episode 2, comes first, with its date and time.
        assertEquals("Episode 2 | Nov 15, 10:13 PM", rows(list)[0])
        // Play shows the player with the tapped episode's title, and tapping the row itself opens
        // the item's screen.
        row(list, "Episode 1").findViewById<View>(R.id.ivRssPlay).performClick()
        waitFor { rss.findViewById<View>(R.id.playerView).isShown }
        assertEquals("Episode 1", texts(rss.findViewById(R.id.playerView))[0])
        row(list, "Episode 1").performClick()
        val item = next<ActivityRssView>(main)
        waitFor { "The first episode" in texts(item.window.decorView) }
    }
}
