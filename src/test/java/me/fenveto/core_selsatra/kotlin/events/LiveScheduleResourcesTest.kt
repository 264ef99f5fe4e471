/*
 * Robolectric tests for three main-menu items: the live event, My schedule and resources, checked
 * against AppTestServer data. Each test signs in as member "1" and loads the config synchronously
 * before it opens a menu item with openMenu. Then it taps views and polls with waitFor until the
 * lists, which load asynchronously, show the expected text. The schedule tests store scheduled ids
 * through the data manager with blockingGet before the screen opens, so the first load already
 * includes them. Rows are found with the package's row(), which searches only attached children.
 */
package me.fenveto.core_selsatra.kotlin.events

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.chat.texts
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.searchMaterialSearchView
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventPublicTab
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventSpeakerList
import me.fenveto.core_selsatra.kotlin.events.ui.FragmentEventsList
import me.fenveto.core_selsatra.kotlin.live_event.ui.ActivityLiveEventMap
import me.fenveto.core_selsatra.kotlin.resources.ui.ActivityResources
import me.fenveto.core_selsatra.kotlin.schedule.ui.FragmentScheduleCalendar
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
import java.time.Duration

/** The live event, my schedule and resources menu items. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LiveScheduleResourcesTest {
    /**
     * A new server rule for each test, since JUnit makes a new instance per test.
     */
    @get:Rule
    val server = AppTestServer()

    /**
     * Used to build the deep-link intent and to catch the activity started from the application.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ModelCacheSecurity.updateLogin("1", "token-member-1")
        // blockingGet waits for the config fetch, so it is done before any test opens a menu item.
        StaticVariable.STATIC_APP_COMPONENT.dataManager().config.getConfig().blockingGet()
    }

    @Test
    fun liveEventShowsSessionsNowAndUpcomingAndItsQuickLinksOpenSpeakersAndTheMap() {
        val main = openMenu("Live event")
        // A lambda, so the visible recyclerView is looked up again at each check.
        val sessions = { main.shown<RecyclerView>(R.id.recyclerView) }
        val quick = main.findViewById<RecyclerView>(R.id.bottomLiveEventsRecyclerView)
        waitFor { "Map" in texts(quick) }
        waitFor { "Opening keynote" in texts(sessions()) }
        // The default filter leaves Workshop out, and choosing the Upcoming chip brings it in.
        assertEquals(false, "Workshop" in texts(sessions()))
        tap(main.shown(R.id.filterChips), "Upcoming")
        waitFor { "Workshop" in texts(sessions()) }

        // The clickable part of a quick-link row is click_layout, not the row itself.
        row(quick, "Speakers").findViewById<View>(R.id.click_layout).performClick()
        next<ActivityEventSpeakerList>()
        row(quick, "Map").findViewById<View>(R.id.click_layout).performClick()
        val map = next<ActivityLiveEventMap>()
        assertEquals("Map", map.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // The map screen gets its image address through the LIVE_EVENT_URL_MAP extra.
        assertEquals("https://localhost:8443/files/event-1-map.png", map.intent.getStringExtra("LIVE_EVENT_URL_MAP"))
        assertEquals(true, map.findViewById<View>(R.id.ivMap).isShown)
    }

    @Test
    fun myScheduleListsMyEventsWithTheirSessionsSearchesAndLeadsToTheEvents() {
        // Three scheduled ids are stored one after another, each waited on, before the menu opens.
        listOf("2", "3", "4").forEach { StaticVariable.STATIC_APP_COMPONENT.dataManager().events.addScheduled(it).blockingGet() }
        val main = openMenu("My schedule")
        val list = { main.shown<RecyclerView>(R.id.recyclerView) }
        waitFor { texts(list()).containsAll(listOf("Annual Conference", "Opening keynote", "Workshop")) }
        // Checks that the View more control is visible before tapping it.
        row(list(), "Annual Conference").findViewById<View>(R.id.tvViewMore).apply { assertEquals(true, isShown) }.performClick()
        val event = next<ActivityEventPublicTab>()
        // The event screen opens on pager page 2, not on its first page.
        waitFor { event.findViewById<ViewPager>(R.id.vp).currentItem == 2 }

        // The search view is found from the activity's decor view. The query matches nothing,
        // which shows the empty state and its Add events button.
        main.window.decorView.searchMaterialSearchView().setQuery("spring", true)
        waitFor { "Your schedule is empty" in texts(main.window.decorView) }
        tap(main.window.decorView, "Add events")
        // Moves the main looper on by 500 ms, so work posted with a delay after the tap runs
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitFor { main.supportFragmentManager.fragments.any { it is FragmentEventsList && it.isVisible } }
    }

    @Test
    fun myScheduleCalendarShowsTheSessionsOfAMonth() {
        StaticVariable.STATIC_APP_COMPONENT.dataManager().events.addScheduled("2").blockingGet()
        val main = openMenu("My schedule")
        // ivAction2 switches My schedule to its calendar, which is pager page 1.
        main.shown<View>(R.id.ivAction2).performClick()
        // The calendar fragment is a child of the menu's fragment, so the search goes through each
        // fragment's childFragmentManager.
        val calendar = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is FragmentScheduleCalendar }.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor { main.shown<ViewPager>(R.id.vp).currentItem == 1 && "Opening keynote" in texts(calendar()) }
        assertEquals(false, "Workshop" in texts(calendar()))
        // After this value is picked on calendarView, the list shows Workshop, which the first
        // view did not.
        pick(main.findViewById(R.id.calendarView), 1893460000)
        waitFor { "Workshop" in texts(calendar()) }
    }

    @Test
    fun resourceCategoriesPageFilterBySubgroupAndACategoryOpensItsFiles() {
        val main = openMenu("Resources")
        val list = main.shown<RecyclerView>(R.id.recyclerView)
        val chips = main.shown<View>(R.id.filterChips)
        // itemCount counts every category in the adapter, while texts only sees the attached rows.
        // Both are checked.
        waitFor { list.adapter!!.itemCount == 22 && "Minutes" in texts(list) }
        tap(chips, "Subgroup")
        // The Subgroup chip opens a chooser, and picking South narrows the list to one category.
        choose("South")
        waitFor { list.adapter!!.itemCount == 1 && "Minutes" in texts(list) }
        tap(chips, "All")
        waitFor { list.adapter!!.itemCount == 22 && "Guides" in texts(list) }

        // Tapping a category's itemBlock opens ActivityResources for that category.
        row(list, "Guides").findViewById<View>(R.id.itemBlock).performClick()
        val files = next<ActivityResources>().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { texts(files).containsAll(listOf("handbook.pdf", "Website")) }
        row(files, "handbook.pdf").findViewById<View>(R.id.itemBlock).performClick()
        // Tapping a file starts an activity whose data is the file's address.
        assertEquals("https://localhost:8443/files/handbook.pdf", shadowOf(app).nextStartedActivity.dataString)

        // A deep link with category_id=1 opens the same category directly, with Guides as the
        // title.
        val linked = Robolectric.buildActivity(ActivityResources::class.java, IntentOpenDeepLink.getIntent(app, Uri.parse("selsatra://resources?category_id=1"))).setup().get()
        waitFor { linked.findViewById<TextView>(R.id.toolbarTitle).text == "Guides" && "Website" in texts(linked.findViewById(R.id.recyclerView)) }
    }
}
