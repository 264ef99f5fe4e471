/*
 * Signs an account in and checks what the main screen then does. Each call to main() logs out,
 * logs in through the data manager, builds the splash screen and waits until the splash starts
 * ActivityMain, which it then builds, so every call gives a fresh main screen for that account.
 * The beforeCreate hook lets a test change stored models after the splash has finished but before
 * the main screen is created. The drawer helpers read each menu row's label from its second child
 * and tap rows by that label. The tests then check the fragment in the container, the dialogs
 * shown, the started intents and the URLs loaded into web views.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.links.ActivityOpenImage
import com.selsatra.links.ActivityWebView
import com.selsatra.module.utils._extensions.getViewContent
import java.time.Duration
import java.util.concurrent.TimeUnit
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin._base.BaseSharedPreferences
import me.fenveto.core_selsatra.kotlin._base.InitLogout
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.searchMaterialSearchView
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelPopUp
import me.fenveto.core_selsatra.kotlin.common.ui.FragmentNonMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventPublicTab
import me.fenveto.core_selsatra.kotlin.events.ui.FragmentEventsList
import me.fenveto.core_selsatra.kotlin.forum.ui.FragmentCatPostsList
import me.fenveto.core_selsatra.kotlin.news.ui.FragmentNewsList
import me.fenveto.core_selsatra.kotlin.news.ui.FragmentTwitter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The main screen after sign-in: its drawer, dialogs, startup URL, web-view items, links and back. */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    /**
     * The annotation goes on the getter so JUnit sees the rule as public.
     */
    @get:Rule
    val server = AppTestServer()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private inline fun <reified T : Activity> next(from: Activity, beforeCreate: () -> Unit = {}): T {
        // Peeks without taking the intent, so repeated checks leave it in place; each check also
        // runs the looper 100 ms so posted splash work can start the screen.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shadowOf(from).peekNextStartedActivity()?.component?.className == T::class.java.name }
        // Runs after the splash has queued the start of T and before T is created.
        beforeCreate()
        // nextStartedActivity removes the intent it returns, so the same start cannot be built
        // twice.
        return Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /** The app started by the launcher with [email] signed in; [beforeCreate] runs once the splash has loaded all. */
    private fun main(email: String = "alex@example.org", password: String = "secret1", beforeCreate: () -> Unit = {}): ActivityMain {
        // Ends any previous session so each call signs in anew.
        InitLogout.run()
        StaticVariable.STATIC_APP_COMPONENT.dataManager().other.login(email, password).blockingGet()
        return next(Robolectric.buildActivity(ActivitySplash::class.java).setup().get(), beforeCreate)
    }

    /**
     * Every child of the menu is cast to ViewGroup; any other kind of child throws here.
     */
    private fun ActivityMain.rows() = findViewById<BaseMenu>(R.id.baseMenu).children.map { it as ViewGroup }
    private fun ActivityMain.menu() = rows().map { (it.getChildAt(1) as TextView).text.toString() }.toList()
    /**
     * Idles after the click so the fragment switch has finished when tap returns.
     */
    private fun ActivityMain.tap(name: String) = rows().first { (it.getChildAt(1) as TextView).text == name }.performClick().also { idle() }
    /**
     * The fragment now in the container, or null if there is none.
     */
    private fun ActivityMain.shown() = supportFragmentManager.findFragmentById(com.selsatra.elfa.R.id.container)

    /**
     * Takes the first ClickableSpan whose text, trimmed, equals text; if the text is not Spanned
     * or no span matches, this throws.
     */
    private fun TextView.tapLink(text: String) = (this.text as Spanned).let { s ->
        s.getSpans(0, s.length, ClickableSpan::class.java).first { s.substring(s.getSpanStart(it), s.getSpanEnd(it)).trim() == text }.onClick(this)
    }

    @Test
    fun drawerFollowsRoleBlockAndChaptersOpensTheFirstItemAndSwitches() {
        val member = main()
        waitFor { idle(); member.shown() is FragmentNewsList }
        assertTrue(member.menu().containsAll(listOf("My schedule", "North forum", "South directory")))
        member.tap("Events")
        assertTrue(member.shown() is FragmentEventsList)

        // a guest without chapters: member-only items go, the blocked one stays and shows the non-member screen
        val guest = main("casey@example.org", "secret3")
        // For the guest, My schedule, North forum, Chat and Join us map to absent, absent,
        // present, present.
        assertEquals(listOf(false, false, true, true), listOf("My schedule", "North forum", "Chat", "Join us").map { it in guest.menu() })
        guest.tap("Chat")
        assertTrue(guest.shown() is FragmentNonMember)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aDrawerItemOpenedRightAfterAFreshStartLaysOutItsList() {
        val main = main()
        waitFor { idle(); main.shown() is FragmentNewsList }
        // a feed image's outcome arrives from Glide's worker thread (a post without an image fails)
        val feed = (main.shown() as FragmentNewsList).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until a feed row's info image shows the default news drawable, comparing the
        // drawable's resource id.
        waitFor { idle(); feed.children.any { it.findViewById<ImageView>(R.id.ivNewsImageInfo).drawable?.let { d -> shadowOf(d).createdFromResId } == R.drawable.news_default_image } }
        main.tap("North forum")
        val categories = (main.shown() as FragmentCatPostsList).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The forum list must have rows laid out right after the switch.
        waitFor { idle(); categories.childCount > 0 }
    }

    @Test
    fun popUpShowsOnceAndAgainAfterItsTimeout() {
        // The shown-dialog list keeps dialogs from earlier main() calls, so the count only grows
        // when the pop-up appears again.
        fun popUps() = ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(R.id.textView5)?.text == "Annual meeting" }
        val main = main()
        assertEquals(1, popUps())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button).performClick()
        assertEquals("https://localhost:8443/meeting", shadowOf(main).nextStartedActivity.getStringExtra("ACTIVITY_WEB_VIEW_URL"))
        main()
        // A second start within the timeout does not show it again.
        assertEquals(1, popUps())
        // its timeout (in minutes) has passed since
        ModelPopUp.getModel()!!.apply { showedTime = (System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(showTimeout.toLong()) - 1000).toString() }.createOrUpdate()
        main()
        assertEquals(2, popUps())
    }

    @Test
    fun whatsNewShowsOnceOnANewAppVersion() {
        val preferences = KoinJavaComponent.get<BaseSharedPreferences>(BaseSharedPreferences::class.java)
        fun whatsNew() = ShadowDialog.getShownDialogs().filter { it.findViewById<TextView>(R.id.tvWhatNewVersion)?.text?.contains("3.12.1") == true }
        // the first run only records the version
        main()
        // The first start stores 3.12.1 and shows no dialog.
        waitFor { preferences.versionWhatNewDialog == "3.12.1" }
        assertEquals(0, whatsNew().size)
        // after an update from 3.11.0
        preferences.versionWhatNewDialog = "3.11.0"
        main()
        // With 3.11.0 stored, the next start shows the dialog once, listing the new version's
        // items.
        waitFor { whatsNew().size == 1 }
        val rows = whatsNew()[0].findViewById<ViewGroup>(com.selsatra.elfa.R.id.versionInfo).children
        assertEquals(listOf("Faster start", "Dark menu"), rows.map { it.findViewById<TextView>(R.id.tvVersionTitle).text.toString() }.toList())
        main()
        idle()
        // A third start adds no further dialog.
        assertEquals(1, whatsNew().size)
    }

    @Test
    fun startupUrlOpensItsScreen() {
        // The startup URL is written in beforeCreate, so the main screen reads it when it is
        // created.
        val main = main { ModelConfigAppCore.getConfigAppCore()!!.apply { startupUrl = "selsatra://event/1" }.createOrUpdate() }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ActivityEventPublicTab::class.java.name, started.component!!.className)
        // The event link opens the public event screen with event id 1.
        assertEquals("1", started.getStringExtra("EVENTS_EVENT_ID"))
    }

    @Test
    fun webViewItemsOpenThePageTheSignedPageTheImageViewerAndTheTwitterTimeline() {
        val main = main()
        main.tap("About us")
        val page = next<ActivityWebView>(main)
        assertEquals("https://localhost:8443/pages/about", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("About us", page.findViewById<TextView>(R.id.toolbarTitle).text)

        // additional params: the server signs the page for the user
        main.tap("Member portal")
        val signed = next<ActivityWebView>(main)
        // The portal page gets the user's id and a signature added to its URL.
        assertTrue(shadowOf(signed.findViewById<WebView>(R.id.webView)).lastLoadedUrl.startsWith("https://localhost:8443/pages/portal?user_id=1&signature="))

        main.tap("Venue map")
        val image = next<ActivityOpenImage>(main)
        // Waits until the image has loaded before tapping download.
        waitFor { image.findViewById<View>(R.id.vLoading).visibility == View.GONE }
        image.findViewById<View>(R.id.ivDownload).performClick()
        val downloads = shadowOf(image.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The download request carries the image's URL.
        assertEquals("https://localhost:8443/files/venue-map.png", shadowOf(downloads.getRequest(0)).uri.toString())

        // the Twitter item shows its account's timeline in the main screen
        main.tap("Twitter")
        waitFor { idle(); main.shown() is FragmentTwitter }
        val twitter = (main.shown() as FragmentTwitter).requireView()
        assertEquals("Twitter", twitter.findViewById<TextView>(R.id.toolbarTitle).text)
        assertEquals("https://twitter.com/selsatra", shadowOf(twitter.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun linksInTextsOpenTheirScreens() {
        // The splash is built directly here, with no main() call, and it opens the welcome screen.
        val welcome = next<ActivityWelcome>(Robolectric.buildActivity(ActivitySplash::class.java).setup().get())
        welcome.findViewById<View>(R.id.btnLogin).performClick()
        val login = next<ActivityLogin>(welcome)
        login.findViewById<EditText>(R.id.etUserName).setText("zoe@example.org")
        login.findViewById<EditText>(R.id.etPassword).setText("secret")
        login.findViewById<View>(R.id.btnMain).performClick()
        val error = login.findViewById<TextView>(R.id.tvError)
        // The failed login shows its error text with a link in it.
        waitFor { error.isShown }
        // a deep link in the server's text opens its screen
        error.tapLink("sign up")
        next<ActivitySignUpOne>(login)
        // a plain URL opens the in-app web view
        login.findViewById<TextView>(R.id.tvAgreeTerms).tapLink("Privacy policy")
        val page = next<ActivityWebView>(login)
        assertEquals("https://localhost:8443/pages/privacy", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun backClosesTheDrawerThenTheSearchThenAsksBeforeLeaving() {
        val main = main()
        waitFor { idle(); main.shown() is FragmentNewsList }
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        // Robolectric draws nothing: the drawer's slide is run on by hand
        fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); drawer.computeScroll() }
        main.openMenu()
        settle()
        assertTrue(drawer.isDrawerOpen(Gravity.START))
        // The first back closes only the drawer.
        main.onBackPressed()
        settle()
        assertFalse(drawer.isDrawerOpen(Gravity.START))
        val search = main.getViewContent().searchMaterialSearchView()
        search.openSearch()
        // The second back closes only the search.
        main.onBackPressed()
        assertFalse(search.isOpen)
        main.onBackPressed()
        idle()
        // The third back leaves the screen open and asks first; only the fourth finishes it.
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
