/*
 * Robolectric tests for the events screens, run against an AppTestServer rule whose stored rows
 * the tests read back through data(key). Each test signs in as member "1" and stores a
 * ModelConfigColor before it builds a screen. It then taps real views and asserts on two things:
 * the text the lists show and the rows the server holds. Loading is asynchronous, so each check
 * polls with waitFor instead of reading once. The top-level helpers work together: show hosts one
 * fragment in a bare activity, row finds the attached list child that shows a text, and mine keeps
 * only member 1's values of one field.
 */
package me.fenveto.core_selsatra.kotlin.events

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import kotlinx.android.synthetic.main.activity_agenda_view.*
import kotlinx.android.synthetic.main.common_layout_list.*
import kotlinx.android.synthetic.main.fragment_events_general.view.*
import kotlinx.android.synthetic.main.fragment_events_list.view.*
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.chat.rows
import me.fenveto.core_selsatra.feature.chat.texts
import me.fenveto.core_selsatra.kotlin._intents.IntentEvents
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin._intents.viewAgenda
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityAgendaView
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventPublicTab
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventSpeakerList
import me.fenveto.core_selsatra.kotlin.events.ui.ActivitySpeakerView
import me.fenveto.core_selsatra.kotlin.events.ui.FragmentAgendaList
import me.fenveto.core_selsatra.kotlin.events.ui.FragmentEventsList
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
import com.selsatra.gen_models.createOrUpdate
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor

/** The screen [fragment] shown as the main screen shows a menu item's fragment. */
fun <F : Fragment> show(fragment: F): F = fragment.also {
    // setup() takes the activity through its lifecycle so its fragment manager can commit, and
    // commitNow adds the fragment synchronously. Because of that the fragment's view already
    // exists when show returns, so callers can call requireView on the result straight away.
    Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
}

/** The row of [list] that shows [text]. */
fun row(list: RecyclerView, text: String): View = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

/** What the server holds under [key]: the values of [field] of the rows of member 1. */
fun AppTestServer.mine(key: String, field: String) = data(key).asJsonArray.map { it.asJsonObject }.filter { it["user_id"].asString == "1" }.map { it[field].asString }

/**
 * The h2000dp qualifier makes the screen very tall, so lists lay out all their rows as attached
 * children. row() only looks through childCount, so a row that was scrolled off screen would not
 * be found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class EventsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own server rule.
     */
    @get:Rule
    val server = AppTestServer()

    /**
     * The application context, used to build the intents that open screens.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Member "1" is the user_id that mine filters on, so this sign-in makes the server rows
        // for that user count as "mine".
        ModelCacheSecurity.updateLogin("1", "token-member-1")
        // Stores a colour config before any screen is built.
        ModelConfigColor().createOrUpdate()
    }

    @Test
    fun browsesEventsAndKeepsMySchedule() {
        // requireView returns the fragment's root view; recyclerView and searchView are its
        // synthetic views.
        val list = show(FragmentEventsList.newInstance("Events")).requireView()
        waitFor { rows(list.recyclerView).size == 2 }
        // Annual Conference starts out on member 1's schedule. Tapping its button removes it at
        // once, with no dialog, so the label flips to "Add to schedule" and no event_id is left
        // for member 1.
        row(list.recyclerView, "Annual Conference").findViewById<View>(R.id.btnButtonSchedule).performClick()
        waitFor { "Add to schedule" in texts(row(list.recyclerView, "Annual Conference")) }
        assertEquals(listOf<String>(), server.mine("events_schedule", "event_id"))

        // Adding goes through a dialog, and choosing tvMySchedule there is what stores the event.
        // Member 1's list then reads ["2"]: event 1 was removed before and event 2 was just added.
        row(list.recyclerView, "Spring Meetup").findViewById<View>(R.id.btnButtonSchedule).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMySchedule).performClick()
        waitFor { "Remove from schedule" in texts(row(list.recyclerView, "Spring Meetup")) }
        assertEquals(listOf("2"), server.mine("events_schedule", "event_id"))

        // The second argument submits the query. Lowercase "annual" still matches "Annual
        // Conference", which leaves one row.
        list.searchView.setQuery("annual", true)
        waitFor { rows(list.recyclerView).size == 1 && "Annual Conference" in texts(list.recyclerView) }
    }

    @Test
    fun aTagIsShownByTheScreenAlsoAfterTheScreenIsRecreated() {
        // The activity controller is kept, not just the activity, so recreate can be called on it
        // later.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, FragmentEventsList.newInstance("Events")).commitNow()
        // After each recreate the single FragmentEventsList is looked up again, because the old
        // fragment and its views are replaced. The helper waits for the "#tech" row and then
        // returns its tagText view.
        fun tag() = screen.get().supportFragmentManager.fragments.filterIsInstance<FragmentEventsList>().single().requireView().recyclerView
            .let { list -> waitFor { "#tech" in texts(list) }; row(list, "#tech").findViewById<View>(R.id.tagText) }
        tag()
        // the rotated screen shows the tag by a view of its own, not one of the screen it replaced
        screen.recreate()
        // This fails if the tag view still belongs to the activity that was destroyed.
        assertEquals(screen.get(), tag().context)
    }

    @Test
    fun opensAnEventFollowsItAndAddsASessionToMyAgenda() {
        val screen = Robolectric.buildActivity(ActivityEventPublicTab::class.java, IntentEvents.view(app, "1")).setup().get()
        // This is a lambda, so each call looks for the tab fragment that shows tvEventTitle at
        // that moment, because the pager creates the fragments asynchronously.
        val general = { screen.supportFragmentManager.fragments.first { it.view?.tvEventTitle != null }.requireView() }
        waitFor { screen.supportFragmentManager.fragments.any { it.view?.tvEventTitle?.text == "Annual Conference" } }
        // Event 1 is on member 1's schedule from the start, the same as in the first test.
        assertEquals("Remove from schedule", general().btnSchedule.text.toString())
        general().btnFollow.performClick()
        waitFor { server.mine("events_follow", "event_id") == listOf("1") && general().btnFollow.text == "Unfollow" }

        screen.findViewById<ViewPager>(R.id.vp).currentItem = 1
        // Several pages each have a recyclerView. isShown picks the one on the visible page.
        val agenda = { screen.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }.first { it.isShown } }
        waitFor { "Workshop" in texts(agenda()) }
        row(agenda(), "Workshop").findViewById<View>(R.id.tvAgendaCalendar).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMyAgenda).performClick()
        // The list ends up holding ids "1" and "2", so session 1 was already on member 1's agenda
        // before Workshop was added.
        waitFor { server.mine("agenda_scheduled", "agenda_id") == listOf("1", "2") }

        // My agenda lists the added session; one removed there is unmarked on the Agenda tab
        val list = { my: Boolean -> screen.supportFragmentManager.fragments.filterIsInstance<FragmentAgendaList>().first { it.presenter.isMy == my }.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        // Page 2 holds the "my" agenda list, the one whose presenter has isMy set to true.
        screen.findViewById<ViewPager>(R.id.vp).currentItem = 2
        waitFor { texts(list(true)).containsAll(listOf("Opening keynote", "Workshop")) }
        // On My agenda the calendar icon removes the session directly, with no dialog.
        row(list(true), "Opening keynote").findViewById<View>(R.id.tvAgendaCalendar).performClick()
        waitFor { server.mine("agenda_scheduled", "agenda_id") == listOf("2") && "Opening keynote" !in texts(list(true)) }
        screen.findViewById<ViewPager>(R.id.vp).currentItem = 1
        // createdFromResId shows which drawable the icon holds. On the full agenda list, the
        // removed session shows the add-to-schedule icon again.
        waitFor { shadowOf(row(list(false), "Opening keynote").findViewById<ImageView>(R.id.tvAgendaCalendar).drawable).createdFromResId == R.drawable.events_add_to_schedule }
    }

    @Test
    fun showsASessionAndTakesAQuestion() {
        // Opens session "1", Opening keynote.
        val screen = Robolectric.buildActivity(ActivityAgendaView::class.java, IntentEvents.viewAgenda(app, "1")).setup().get()
        // The texts are joined into one string so the question is found even when it is only part
        // of a view's text.
        waitFor { screen.tvAgendaText.text == "Opening keynote" && "Will slides be shared?" in texts(screen.llQuestions).joinToString() }
        assertTrue("Was this useful?" in texts(screen.llPolls))
        screen.etQuestion.setText("Is there a recording?")
        screen.tvAsk.performClick()
        // The seeded question plus the new one make 2 entries, and the new one is appended at
        // index 1.
        waitFor { server.data("agenda_questions").asJsonArray.size() == 2 }
        assertEquals("Is there a recording?", server.data("agenda_questions").asJsonArray[1].asJsonObject["session_question_answer_text"].asString)
    }

    @Test
    fun listsSpeakersAndOpensOneWithTheirSessions() {
        val list = Robolectric.buildActivity(ActivityEventSpeakerList::class.java, IntentEvents.stListEventSpeaker(app, "1", "1")).setup().get()
        waitFor { rows(list.recyclerView).size == 1 }
        row(list.recyclerView, "Ada Lovelace").performClick()
        // The row tap only records the intent. Robolectric does not start it, so the speaker
        // screen is built here from nextStartedActivity.
        val speaker = Robolectric.buildActivity(ActivitySpeakerView::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The speaker screen shows the speaker's text and the title of their session.
        waitFor { "Analytical Engines" in texts(speaker.window.decorView) && "Workshop" in texts(speaker.window.decorView) }
    }
}
