/*
 * Tests the events section against the test server, using top-level helpers that other test files
 * can also import. openMenu preloads config, user and banner and opens a section; next checks
 * which screen the app started last and builds it from that intent; tap, shown, pick and choose
 * find and drive views by text or id, with pick reaching the calendar's private listener by
 * reflection. Each test signs in as member 1 and fetches the config first, then works through
 * filters, an event's pager tabs, speaker and partner profiles, and file and link lists, waiting
 * on rows or on server data.
 */
package me.fenveto.core_selsatra.kotlin.events

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Looper
import android.content.DialogInterface
import android.view.View
import android.widget.CalendarView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.time.Duration
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_events_partner_public.*
import kotlinx.android.synthetic.main.fragment_events_general.view.*
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.chat.rows
import me.fenveto.core_selsatra.feature.chat.texts
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._intents.IntentEvents
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin._intents.viewSpeaker
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityCommonSelect
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityCommonUserList
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityAgendaResource
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityAgendaView
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventFilesList
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventLinksList
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventPartnerList
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventPublicTab
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventsCalendar
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityPartnerPublic
import me.fenveto.core_selsatra.kotlin.events.ui.ActivitySpeakerPastAgenda
import me.fenveto.core_selsatra.kotlin.events.ui.ActivitySpeakerView
import me.fenveto.core_selsatra.kotlin.events.ui.FragmentAgendaList
import me.fenveto.core_selsatra.kotlin.events.ui.FragmentEventsList
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityMain
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import com.selsatra.links.ActivityOpenImage
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The main screen showing its menu item [item]. */
fun openMenu(item: String): ActivityMain {
    // Config, user and banner url are fetched and awaited before the main screen exists, so it
    // starts with them in place.
    val dm = StaticVariable.STATIC_APP_COMPONENT.dataManager()
    dm.config.getConfig().blockingGet()
    dm.members.getUser().blockingGet()
    dm.common.bannerUrl.blockingGet()
    // Clicks the menu item, then idles 500 ms so the section is shown before the caller reads it.
    return Robolectric.buildActivity(ActivityMain::class.java).setup().get().also {
        it.findViewById<BaseMenu>(R.id.baseMenu).onClick(item, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}

/** The screen the app started last, built as the app would start it. */
inline fun <reified A : Activity> next(): A = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.let {
    // Fails with both class names when the last started screen isn't A; reading
    // nextStartedActivity also removes that intent, so each call takes the next one.
    assertEquals(A::class.java.name, it.component?.className)
    // setup() takes the screen through create, start and resume with that intent.
    Robolectric.buildActivity(A::class.java, it).setup().get()
}

/** Taps the shown view in [root] whose text holds [text] (a chip, a row's link). */
fun tap(root: View, text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }.performClick()

/** The view of the shown fragment of [screen] that has [id]. */
fun <V : View> FragmentActivity.shown(id: Int): V = supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<V>(id) }.first { it.isShown }

/** Picks on [calendar] the local day of [seconds], as a tap on that day does: its date listener hears it. */
fun pick(calendar: CalendarView, seconds: Long) {
    // The seconds become milliseconds and are read back in the default time zone, so only the
    // local calendar day matters.
    val day = Calendar.getInstance().apply { timeInMillis = seconds * 1000 }
    // mDelegate is private, so reflection reaches the implementation that holds the listener.
    val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
    // The listener field may sit on a superclass of the delegate, so the class chain is walked
    // upward and firstNotNullOf throws if no class declares it; the listener then gets Calendar's
    // zero-based month, which it also expects.
    val field = generateSequence<Class<*>>(delegate.javaClass) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "mOnDateChangeListener" } }
    (field.apply { isAccessible = true }.get(delegate) as CalendarView.OnDateChangeListener).onSelectedDayChange(calendar, day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
}

/** Ticks the option [title] of a picker and confirms. */
fun choose(title: String) {
    // Expects the picker to be the last screen started.
    val select = next<ActivityCommonSelect>()
    val options = select.findViewById<RecyclerView>(R.id.rvCommonSelect)
    // Waits until the option is listed, ticks its row and confirms with the second toolbar action.
    waitFor { title in texts(options) }
    row(options, title).findViewById<View>(R.id.body).performClick()
    select.findViewById<View>(R.id.ivAction2).performClick()
}

/** The events list's filters, an event's tabs and the screens they lead to. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class EventScreensTest {
    @get:Rule
    val server = AppTestServer()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ModelCacheSecurity.updateLogin("1", "token-member-1")
        // The config is fetched and awaited before each test builds a screen.
        StaticVariable.STATIC_APP_COMPONENT.dataManager().config.getConfig().blockingGet()
    }

    /**
     * The events list fragment's view; first() fails if the section isn't showing.
     */
    private fun ActivityMain.events() = supportFragmentManager.fragments.first { it is FragmentEventsList }.requireView()

    @Test
    fun filtersEventsByTagCategoryAndADayOfTheCalendar() {
        val main = openMenu("Events")
        val list = main.events().findViewById<RecyclerView>(R.id.recyclerView)
        val chips = main.events().findViewById<View>(R.id.filterChips)
        waitFor { rows(list).size == 2 }
        // Tapping a tag inside a row filters the list by that tag.
        tap(row(list, "Annual Conference"), "#tech")
        waitFor { rows(list).size == 1 && "Annual Conference" in texts(list) }
        // All clears the filter before the next one is tried, so each filter is checked alone.
        tap(chips, "All")
        waitFor { rows(list).size == 2 }

        // The Category chip opens a picker; choosing an option filters the list by it.
        tap(chips, "Category")
        choose("Meetups")
        waitFor { rows(list).size == 1 && "Spring Meetup" in texts(list) }
        tap(chips, "All")
        waitFor { rows(list).size == 2 }

        // The second toolbar action opens the calendar screen.
        main.events().findViewById<View>(R.id.ivAction2).performClick()
        val calendar = next<ActivityEventsCalendar>()
        // pick reads these seconds only for their local day; the calendar closes once a day is
        // picked, and the list keeps that day's event.
        pick(calendar.findViewById(R.id.calendarView), 1924992000 + 7200)
        waitFor { calendar.isFinishing && rows(list).size == 1 && "Spring Meetup" in texts(list) }
    }

    @Test
    fun generalTabShowsBannerTogglesMyScheduleAndListsTheAttendees() {
        val main = openMenu("Events")
        val list = main.events().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(list).size == 2 }
        row(list, "Annual Conference").findViewById<View>(R.id.clClick).performClick()
        val event = next<ActivityEventPublicTab>()
        // Finds the general tab as the fragment whose view has tvEventTitle, recomputed on each
        // call so it always reads the current fragment list.
        val general = { event.supportFragmentManager.fragments.first { it.view?.tvEventTitle != null }.requireView() }
        waitFor { event.supportFragmentManager.fragments.any { it.view?.tvEventTitle?.text == "Annual Conference" } }
        waitFor { "Member Two" in texts(general().llAttendees) }
        // The banner container gets one child once the banner has loaded.
        waitFor { general().flBanner.childCount == 1 }
        assertEquals("Attendees (2)", general().tvAttendees.text.toString())
        // The event starts on the member's schedule: the first click removes it and empties the
        // server's list, and the second adds event 1 back.
        general().btnSchedule.performClick()
        waitFor { server.mine("events_schedule", "event_id").isEmpty() && general().btnSchedule.text == "Add to schedule" }
        general().btnSchedule.performClick()
        waitFor { server.mine("events_schedule", "event_id") == listOf("1") && general().btnSchedule.text == "Remove from schedule" }

        // The attendees count opens the full attendee list.
        general().tvAttendees.performClick()
        val attendees = next<ActivityCommonUserList>().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(attendees).size == 2 && "Member One" in texts(attendees) }
    }

    @Test
    fun agendaFiltersByDateTrackAndPastAndASessionShowsItsFiles() {
        // Opens the event screen straight from its intent, without the main screen.
        val event = Robolectric.buildActivity(ActivityEventPublicTab::class.java, IntentEvents.view(app, "1")).setup().get()
        // Waits for the pager's three tabs before switching to index 1, the agenda.
        waitFor { event.findViewById<ViewPager>(R.id.vp).adapter?.count == 3 }
        event.findViewById<ViewPager>(R.id.vp).currentItem = 1
        // Several fragments share these ids, so shown takes the one on screen.
        val agenda = { event.shown<RecyclerView>(R.id.recyclerView) }
        val chips = { event.shown<View>(R.id.filterChips) }
        // the chips come with the event's tracks, apart from the rows
        waitFor { texts(agenda()).containsAll(listOf("Opening keynote", "Workshop")) && "History of computing" !in texts(agenda()) && "Past" in texts(chips()) }

        // Past brings past sessions in and drops upcoming ones.
        tap(chips(), "Past")
        waitFor { "History of computing" in texts(agenda()) && "Workshop" !in texts(agenda()) }
        tap(chips(), "Date")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // The dialog is set to the local day of these seconds, read the same way pick reads
            // them, and then confirmed.
            val day = Calendar.getInstance().apply { timeInMillis = (1893460000L + 1800) * 1000 }
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor { "Workshop" in texts(agenda()) && "History of computing" !in texts(agenda()) }

        // Picking the Labs track leaves the workshop and drops the keynote.
        tap(chips(), "Track")
        choose("Labs")
        waitFor { texts(agenda()).contains("Workshop") && "Opening keynote" !in texts(agenda()) }

        // All clears the filters before a session is opened.
        tap(chips(), "All")
        waitFor { "Opening keynote" in texts(agenda()) }
        row(agenda(), "Opening keynote").findViewById<View>(R.id.block).performClick()
        val session = next<ActivityAgendaView>()
        // The files link shows only after the session has loaded.
        waitFor { session.findViewById<View>(R.id.tvFiles).isShown }
        session.findViewById<View>(R.id.tvFiles).performClick()
        val files = next<ActivityAgendaResource>().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { "slides.pdf" in texts(files) }
    }

    @Test
    fun myAgendaTakesNoTrackPickedOnTheAgendaTab() {
        val event = Robolectric.buildActivity(ActivityEventPublicTab::class.java, IntentEvents.view(app, "1")).setup().get()
        waitFor { event.findViewById<ViewPager>(R.id.vp).adapter?.count == 3 }
        event.findViewById<ViewPager>(R.id.vp).currentItem = 1
        // Picks the agenda list or the my-agenda list by the presenter's isMy flag; both use the
        // same view ids.
        val list = { my: Boolean -> event.supportFragmentManager.fragments.filterIsInstance<FragmentAgendaList>().first { it.presenter.isMy == my }.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        val chips = { event.shown<View>(R.id.filterChips) }
        waitFor { "Track" in texts(chips()) }
        tap(chips(), "Track")
        // Choosing Main hides the workshop on the agenda tab; All then brings it back.
        choose("Main")
        waitFor { "Workshop" !in texts(list(false)) }
        tap(chips(), "All")
        waitFor { "Workshop" in texts(list(false)) }
        // a session of another track added to my agenda shows there
        row(list(false), "Workshop").findViewById<View>(R.id.tvAgendaCalendar).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMyAgenda).performClick()
        // Index 2 is the my-agenda tab.
        event.findViewById<ViewPager>(R.id.vp).currentItem = 2
        waitFor { "Workshop" in texts(list(true)) }
    }

    @Test
    fun aSpeakersPastSessionsOpenFromTheirProfile() {
        val speaker = Robolectric.buildActivity(ActivitySpeakerView::class.java, IntentEvents.viewSpeaker(app, "1")).setup().get()
        // blockPast may not exist until the profile loads, so a null counts as not shown.
        waitFor { speaker.window.decorView.findViewById<View>(R.id.blockPast)?.isShown == true }
        speaker.window.decorView.findViewById<View>(R.id.blockPast).performClick()
        val past = next<ActivitySpeakerPastAgenda>()
        waitFor { "History of computing" in texts(past.window.decorView) }
        // Only past sessions are listed; the upcoming workshop is not.
        assertEquals(false, "Workshop" in texts(past.window.decorView))
    }

    @Test
    fun aPartnerGroupLeadsToAPartnerProfileWithItsMapImage() {
        // Set before the profile loads, so the later request for the map image fails.
        server.fault("files/booth.png")
        val group = Robolectric.buildActivity(ActivityEventPartnerList::class.java, IntentEvents.stListPartner(app, "1", "Exhibitors", "1")).setup().get()
        val partners = group.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(partners).size == 1 }
        row(partners, "Acme").findViewById<View>(R.id.click).performClick()
        val partner = next<ActivityPartnerPublic>()
        waitFor { partner.infoNameVal.text == "Wile E." }
        // Each view's texts are joined and trimmed into one string, so views are compared by
        // content.
        assertEquals(listOf("Booth 4", "Springfield, IL", "Acme makes tools.", "Free stickers", "1"),
            listOf(partner.tvPartnerLocation, partner.infoLocationVal, partner.tvPartnerDesc, partner.saleLiner, partner.tvFilesCount).map { texts(it).joinToString().trim() })
        // The map image view is shown, so tapping it starts the viewer.
        assertEquals(true, partner.locationImage.isShown)
        partner.locationImage.performClick()
        // The viewer intent is read from the application shadow and carries the full image url as
        // an extra.
        val map = shadowOf(app).nextStartedActivity
        assertEquals("https://localhost:8443/files/booth.png", map.getStringExtra("ACTIVITY_OPEN_IMAGE_IMAGE_URL"))
        // the server failed to send the image: the viewer says so and closes
        val image = Robolectric.buildActivity(ActivityOpenImage::class.java, map).setup().get()
        waitFor { image.isFinishing }
        // The toast matches the app's error string for a url that can't be opened.
        assertEquals(image.getString(R.string.error_open_url), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEventActionListsItsFilesAndLinks() {
        // The files list shows each file's name and its title.
        val files = Robolectric.buildActivity(ActivityEventFilesList::class.java, IntentEvents.stListEventFiles(app, "3", "Handouts", "1")).setup().get()
        waitFor { texts(files.findViewById(R.id.recyclerView)).containsAll(listOf("programme.pdf", "Programme")) }

        val links = Robolectric.buildActivity(ActivityEventLinksList::class.java, IntentEvents.stListEventLinks(app, "2", "Useful links", "1")).setup().get()
        val list = links.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { texts(list).containsAll(listOf("Venue", "How to get there")) }
        // Tapping a link row opens it in the in-app web view, with the full url carried as an
        // extra.
        row(list, "Venue").findViewById<View>(R.id.clLinkBg).performClick()
        assertEquals("https://localhost:8443/venue", shadowOf(app).nextStartedActivity.getStringExtra("ACTIVITY_WEB_VIEW_URL"))
    }
}
