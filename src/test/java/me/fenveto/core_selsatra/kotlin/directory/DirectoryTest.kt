/*
 * Walks the directory section from the menu through paging, chip filters and search to one entry,
 * then that entry's grouped rows, expandable group, contact, web and mail links and its expanded
 * field screen. Local helpers idle the main looper 500 ms after each tap, and the row readers
 * scroll each position into view so its holder is bound before its texts are read. Started screens
 * are rebuilt from the intents that the activity shadows record.
 */
package me.fenveto.core_selsatra.kotlin.directory

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.mauker.materialsearchview.MaterialSearchView
import java.time.Duration
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.chat.texts
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.ui.ExpandActivity
import me.fenveto.core_selsatra.kotlin.directory.ui.ActivityFullDirectory
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The directory from the menu: its list and an entry. */
@RunWith(RobolectricTestRunner::class)
class DirectoryTest {
    @get:Rule
    val server = AppTestServer()

    private val dm get() = StaticVariable.STATIC_APP_COMPONENT.dataManager()

    @Before
    fun signIn() = ModelCacheSecurity.updateLogin("1", "token-member-1")

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    /**
     * Returns the first descendant whose text contains the given text, ignoring case; first()
     * throws when there is none.
     */
    private fun View.withText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    /**
     * Binds each row by scrolling to it and idling, then flattens all rows' texts into one list;
     * the double-bang fails if a holder isn't bound.
     */
    private fun RecyclerView.rowTexts() = (0 until adapter!!.itemCount).flatMap { i ->
        scrollToPosition(i); idle(); texts(findViewHolderForAdapterPosition(i)!!.itemView)
    }

    /**
     * Reads only each row's tvTitle, in adapter order.
     */
    private fun RecyclerView.titles() = (0 until adapter!!.itemCount).map { i ->
        scrollToPosition(i); idle(); findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString()
    }

    @Test
    fun theDirectoryIsPagedSearchedAndFilteredAndAnEntryShowsItsGroupedFieldsLinksContactsAndExpandedField() {
        // Config and user are fetched up front and awaited before the main screen is built.
        dm.config.getConfig().blockingGet()
        dm.members.getUser().blockingGet()
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        main.findViewById<BaseMenu>(R.id.baseMenu).onClick("South directory", true)
        idle()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page holds 20 items; scrolling to the 20th asks for more.
        waitFor { list.adapter!!.itemCount == 20 }
        list.scrollToPosition(19)
        waitFor { list.adapter!!.itemCount > 20 }

        val chips = main.findViewById<View>(R.id.filterChips)
        tap(chips.withText("Lawyers"))
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Cole Legal"), list.titles())
        tap(chips.withText("All"))
        waitFor { list.adapter!!.itemCount > 1 }
        // The search runs on the unfiltered list, after All has been tapped.
        main.findViewById<MaterialSearchView>(R.id.searchView).setQuery("baker", true)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Baker & Sons"), list.titles())

        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.root))
        val entry = Robolectric.buildActivity(ActivityFullDirectory::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val cells = entry.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { cells.adapter!!.itemCount > 1 }
        assertEquals("Baker & Sons", entry.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // The entry's rows flattened in order; the Products group shows only its title until it is
        // tapped.
        assertEquals(listOf("Partner", "Baker & Sons", "Bakery", "Since 1920", "London", "Contacts", "About", "Fresh bread since 1920",
            "Opening hours", "Mon-Sat, 7-18", "Products", "North branch", "Contacts", "Phone", "+1 555 0199"), cells.rowTexts())
        // Tapping the group title expands it, so its value appears among the row texts.
        tap(cells.withText("Products"))
        assertTrue(cells.rowTexts().contains("Bread, cakes"))

        tap(cells.findViewById(R.id.layoutContact))
        assertEquals(Intent.ACTION_DIAL, shadowOf(entry).nextStartedActivity.action)
        // Back to the top so the row holding the links container is bound; findViewById only sees
        // bound rows.
        cells.scrollToPosition(0)
        idle()
        // The first child opens the in-app web view with the url as an extra, and the second
        // starts a mail intent.
        val links = cells.findViewById<ViewGroup>(R.id.container)
        tap(links.getChildAt(0))
        assertEquals("https://localhost:8443/bakery", shadowOf(entry).nextStartedActivity.getStringExtra("ACTIVITY_WEB_VIEW_URL"))
        tap(links.getChildAt(1))
        assertEquals("mailto:shop@example.org", shadowOf(entry).nextStartedActivity.data.toString())

        // Scrolls row by row, lazily, until one row holds the branch text, then takes that text
        // view.
        val branch = (0 until cells.adapter!!.itemCount).asSequence().map { i -> cells.scrollToPosition(i); idle(); cells.findViewHolderForAdapterPosition(i)!!.itemView }
            .first { "North branch" in texts(it) }.withText("North branch")
        // The text view's grandparent is the clickable row that opens the expanded field.
        tap(branch.parent.parent as View)
        val expanded = Robolectric.buildActivity(ExpandActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        assertEquals("North branch", expanded.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // The expanded screen ends with the branch's field title and value.
        assertEquals(listOf("Address", "1 High St"), texts(expanded.findViewById(R.id.recycler_view)).takeLast(2))
    }
}
