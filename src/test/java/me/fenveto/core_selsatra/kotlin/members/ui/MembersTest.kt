/*
 * Runs the members features under Robolectric against the fake server of the AppTestServer rule.
 * Covered are the paged, filtered and searched member list, public profiles with favourite and
 * block, notes from writing to deletion and PDF export, the own profile's cards, bookmarks and
 * avatar, the near-me list and map, and QR scanning. openMenu loads config, lets a test change it,
 * loads the member and clicks a menu entry on a fresh ActivityMain. Screens started from there are
 * built from the intent they started. Each tap idles the main looper, results are awaited with
 * waitFor, and server tables or Android shadows confirm the effects.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.google.zxing.BarcodeFormat
import com.gun0912.tedpermission.TedPermissionActivity
import com.google.zxing.Result
import java.io.File
import me.dm7.barcodescanner.zxing.ZXingScannerView
import me.fenveto.core_selsatra.kotlin.qr.ui.ActivityMemberQrCard
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import androidx.recyclerview.widget.RecyclerView
import br.com.mauker.materialsearchview.MaterialSearchView
import com.google.android.material.textfield.TextInputEditText
import com.selsatra.gen_models.createOrUpdate
import java.time.Duration
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.chat.postAs
import me.fenveto.core_selsatra.feature.chat.texts
import me.fenveto.core_selsatra.kotlin._base.BaseInputLayout
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin._base.InitLinks
import me.fenveto.core_selsatra.kotlin._base.PermissionsStorageUtil
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityCommonSelect
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser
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

/** The members' jobs from the menu, the profile screen and links. */
@RunWith(RobolectricTestRunner::class)
class MembersTest {
    @get:Rule
    val server = AppTestServer()

    /**
     * Getters, so they always read the current test application and app component.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dm get() = StaticVariable.STATIC_APP_COMPONENT.dataManager()

    @Before
    fun signIn() = ModelCacheSecurity.updateLogin("1", "token-member-1")

    /**
     * Runs main-looper work posted within the next 500 ms, so adapters bind and started intents
     * are recorded.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    /**
     * Builds the activity straight from a given intent, which may come from nextStartedActivity or
     * from a deep link.
     */
    private inline fun <reified A : Activity> open(intent: Intent): A = Robolectric.buildActivity(A::class.java, intent).setup().get()

    /**
     * Returns the first view that findViewsWithText reports under this view for the text; first
     * throws if nothing matches.
     */
    private fun View.withText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    /**
     * Only bound rows have view holders, so the list scrolls to the position and idles for layout
     * first; the !! throws if the row was still not bound.
     */
    private fun RecyclerView.row(i: Int): View = run { scrollToPosition(i); idle(); findViewHolderForAdapterPosition(i)!!.itemView }

    /**
     * Differs from the imported texts(View) by taking a view id; it reads that id's text at every
     * adapter position, scrolling row by row, so unseen rows count too.
     */
    private fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

    /** TedPermission's screen, which the app started for a check: it finds the permissions given and answers. */
    private fun permissionScreen() {
        // The permissions must be granted before this is called, so the screen finds them given
        // and reports success back to the app.
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
    }

    /** The row (scrolled to) that shows [text]. */
    private fun RecyclerView.rowWith(text: String) = (0 until adapter!!.itemCount).asSequence().map { row(it) }.firstOrNull { text in texts(it) }

    /** The card of the own profile titled [title]. */
    private fun RecyclerView.card(title: String) = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.titleCard).text == title }.findViewById<View>(R.id.blockCard)

    /**
     * config runs after the config is loaded and before the member and the activity, so a test can
     * change stored settings that the screen then reads.
     */
    private fun openMenu(name: String, config: () -> Unit = {}): ActivityMain {
        dm.config.getConfig().blockingGet()
        config()
        dm.members.getUser().blockingGet()
        return Robolectric.buildActivity(ActivityMain::class.java).setup().get().also {
            it.findViewById<BaseMenu>(R.id.baseMenu).onClick(name, true)
            idle()
        }
    }

    @Test
    fun membersArePagedSearchedAndFilteredByFavouritesNearMeAndChapter() {
        // Granted beforehand so the Near me chip can use the location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Turns on the three filter chips in the stored user config, which the list reads once it
        // opens.
        val main = openMenu("Members") { ModelConfigUser.configUser!!.apply { filterChips = "follow,near_me,chapters" }.createOrUpdate() }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 20 }
        list.scrollToPosition(19)
        // Scrolling to the last of the first 20 rows loads the next page, bringing the total to
        // 24.
        waitFor { list.adapter!!.itemCount == 24 }

        val chips = main.findViewById<View>(R.id.filterChips)
        tap(chips.withText("Favourites"))
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Blair Chen"), list.texts(R.id.tvUserName))

        // A chip that needs a choice starts a selector; the helper waits until the wanted row
        // exists, taps it and confirms with ivAction2.
        fun pick(chip: String, row: Int) {
            tap(chips.withText(chip))
            val select = open<ActivityCommonSelect>(shadowOf(main).nextStartedActivity)
            val rows = select.findViewById<RecyclerView>(R.id.rvCommonSelect)
            waitFor { rows.adapter!!.itemCount > row }
            tap(rows.row(row).findViewById(R.id.body))
            tap(select.findViewById(R.id.ivAction2))
        }
        pick("Near me", 0)
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Blair Chen", "Casey Diaz"), list.texts(R.id.tvUserName))

        // The All chip clears the filter, and the list returns to its first page of 20.
        tap(chips.withText("All"))
        waitFor { list.adapter!!.itemCount == 20 }
        pick("Chapters", 1)
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("Alex Morgan", "Devon Ellis", "Emery Fox"), list.texts(R.id.tvUserName))

        tap(chips.withText("All"))
        waitFor { list.adapter!!.itemCount == 20 }
        main.findViewById<MaterialSearchView>(R.id.searchView).setQuery("emery", true)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Emery Fox"), list.texts(R.id.tvUserName))
    }

    @Test
    fun aMemberOpensFromTheListAndFromTheirLinkAndIsFavouritedAndBlocked() {
        val main = openMenu("Members")
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 20 }
        tap(list.row(1).findViewById(R.id.blockItem))
        val profile = open<ActivityProfilePublic>(shadowOf(main).nextStartedActivity)
        val cells = profile.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { texts(cells).contains("Blair Chen") }

        // Reads the first user record on the server as JSON text, for example ["2"] while member 2
        // is followed.
        fun follows() = server.data("users").asJsonArray[0].asJsonObject["follows"].toString()
        // Member 2 starts out followed, so the first tap empties the list and the second tap puts
        // 2 back.
        tap(cells.findViewById(R.id.btnFavorite))
        waitFor { follows() == "[]" }
        tap(cells.findViewById(R.id.btnFavorite))
        waitFor { follows() == "[\"2\"]" }

        fun blocked() = server.data("users").asJsonArray[0].asJsonObject["blocked"].toString()
        tap(profile.findViewById(R.id.ivAction))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvUserBlock))
        waitFor { blocked() == "[\"2\"]" }
        tap(profile.findViewById(R.id.ivAction))
        // After blocking, the same menu entry reads Unblock and reverses the block.
        assertEquals("Unblock", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvUserBlock).text.toString())
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvUserBlock))
        waitFor { blocked() == "[]" }

        // A deep link resolves to the public profile of user 5 without going through the list.
        val linked = open<ActivityProfilePublic>(IntentOpenDeepLink.getIntent(app, Uri.parse("selsatra://user/5"))!!)
        val linkedCells = linked.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { texts(linkedCells).contains("Emery Fox") }
    }

    @Test
    @Config(shadows = [ShadowPdfDocument::class])
    fun aNoteIsWrittenFromTheProfileThenListedSearchedViewedSharedEditedExportedAndDeleted() {
        openMenu("Members")
        val profile = open<ActivityProfilePublic>(IntentOpenDeepLink.getIntent(app, Uri.parse("selsatra://user/3"))!!)
        val cells = profile.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { texts(cells).contains("Casey Diaz") }
        tap(cells.findViewById(R.id.btnAddNote))
        val update = open<ActivityNoteUpdate>(shadowOf(profile).nextStartedActivity)
        // Waits for the presenter to load the member, so the save acts on a known user.
        waitFor { update.presenter.user != null }
        // A note of only spaces is rejected and marks the field; typing real text clears that
        // error even before saving.
        update.findViewById<TextInputEditText>(R.id.etNote).setText("   ")
        tap(update.findViewById(R.id.ivAction))
        assertEquals(app.getString(R.string.members_note_empty), update.findViewById<BaseInputLayout>(R.id.inputLayoutNote).error)
        update.findViewById<TextInputEditText>(R.id.etNote).setText("Knows the venue")
        assertEquals(null, update.findViewById<BaseInputLayout>(R.id.inputLayoutNote).error)
        tap(update.findViewById(R.id.ivAction))
        waitFor { server.data("notes").toString().contains("Knows the venue") }

        val notes = open<ActivityNoteList>(Intent(app, ActivityNoteList::class.java))
        val list = notes.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 2 }
        // The new note is listed before the one that already existed; the search for "spring"
        // matches only the older one, and an empty query brings both back.
        assertEquals(listOf("Casey Diaz", "Blair Chen"), list.texts(R.id.tvUserName))
        notes.findViewById<MaterialSearchView>(R.id.searchView).setQuery("spring", true)
        waitFor { list.adapter!!.itemCount == 1 }
        notes.findViewById<MaterialSearchView>(R.id.searchView).setQuery("", true)
        waitFor { list.adapter!!.itemCount == 2 }

        tap(list.row(0).findViewById(R.id.itemBlock))
        val view = open<ActivityNoteView>(shadowOf(notes).nextStartedActivity)
        waitFor { view.findViewById<TextView>(R.id.tvNoteVal).text.toString() == "Knows the venue" }
        fun menu(item: Int) {
            tap(view.findViewById(R.id.ivAction))
            tap(ShadowDialog.getLatestDialog().findViewById(item))
        }
        menu(R.id.tvNoteShare)
        val share = shadowOf(view).nextStartedActivity
        // Share may wrap its intent in a chooser; the text is read from the inner intent when one
        // is present, and from the started intent otherwise.
        assertEquals("Knows the venue", (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: share).getStringExtra(Intent.EXTRA_TEXT))
        menu(R.id.tvNoteEdit)
        val edit = open<ActivityNoteUpdate>(shadowOf(view).nextStartedActivity)
        waitFor { edit.presenter.user != null }
        edit.findViewById<TextInputEditText>(R.id.etNote).setText("Knows the venue well")
        tap(edit.findViewById(R.id.ivAction))
        waitFor { server.data("notes").toString().contains("Knows the venue well") }
        // Granted before export so that the permission screen can answer at once.
        shadowOf(app).grantPermissions(*PermissionsStorageUtil.getPermissionsWriteStorage())
        menu(R.id.tvNoteExport)
        permissionScreen()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.profile_notes_export_done) }
        // Lists every display name under Downloads in MediaStore; the sequence stops when
        // moveToNext returns false, and use closes the cursor.
        val names = app.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!
            .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
        assertEquals(listOf("Note Casey Diaz.pdf"), names)
        menu(R.id.tvNoteDelete)
        waitFor { !server.data("notes").toString().contains("Knows") }
        // After deletion the note view shows N/A in place of the text.
        waitFor { view.findViewById<TextView>(R.id.tvNoteVal).text.toString() == "N/A" }
    }

    @Test
    fun myProfileShowsItsCardsAndTheBookmarksCardListsAndSearchesMyBookmarks() {
        // A bookmarked post with no text is added as member 1 before the profile opens, so the
        // Bookmarks card counts 2.
        postAs("1", "api/news-follow", "news_id" to "10") // a saved post without text
        val main = openMenu("My profile")
        waitFor { main.findViewById<TextView>(R.id.tvUserName)?.text == "Alex Morgan" }
        val cards = main.findViewById<RecyclerView>(R.id.cards_recycler_view)
        waitFor { texts(cards).containsAll(listOf("Bookmarks", "2", "Notes")) }

        tap(cards.card("Bookmarks"))
        val bookmarks = open<ActivityBookmarkList>(shadowOf(main).nextStartedActivity)
        val list = bookmarks.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 2 }
        // Compared as a set, since the order of bookmarks is not asserted; a search with no match
        // empties the list.
        assertEquals(setOf("Spring dinner", "Notice 1"), list.texts(R.id.tvTitle).toSet())
        bookmarks.findViewById<MaterialSearchView>(R.id.searchView).setQuery("autumn", true)
        waitFor { list.adapter!!.itemCount == 0 }
    }

    @Test
    fun myProfileTakesANewAvatarAndPreviewsItsPublicFieldsByItsLink() {
        val main = openMenu("My profile")
        waitFor { main.findViewById<TextView>(R.id.tvUserName)?.text == "Alex Morgan" }
        // The avatar action starts a picker; the test answers it with a three-byte file from the
        // cache as the picked image.
        tap(main.findViewById(R.id.actionUserLogo))
        val photo = File(app.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The upload ends with the server holding an https address as the member's logo.
        waitFor { server.data("users").asJsonArray[0].asJsonObject["logo"].asString.startsWith("https://") }

        val preview = open<ActivityProfilePublic>(IntentOpenDeepLink.getIntent(app, Uri.parse("selsatra://user/self/public"))!!)
        val cells = preview.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { cells.rowWith("Interests") != null }
        // Tapping the Interests header opens that section, after which its values row can be
        // found.
        tap(cells.rowWith("Interests")!!.withText("Interests"))
        assertTrue(cells.rowWith("Golf, chess") != null)
        assertEquals(app.getString(R.string.members_title_preview), preview.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // The preview shows no action menu, and the favourite button is either missing or hidden;
        // takeIf maps a hidden button to null.
        assertEquals(listOf(View.GONE, null), listOf(preview.findViewById<View>(R.id.ivAction).visibility, cells.findViewById<View>(R.id.btnFavorite)?.takeIf { it.isShown }))
    }

    @Test
    fun nearMeListsAndMapsTheMembersAroundMyPlace() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // GPS is enabled with a known last location, so the app can read a position without a real
        // fix.
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5033; longitude = -0.1196; time = 1 })
        }
        val main = openMenu("Members")
        // Opening Members sends the position, which the wait sees as the latitude stored on the
        // first server user.
        waitFor { server.data("users").asJsonArray[0].asJsonObject["user_lat"].asString == "51.5033" }
        tap(main.findViewById(R.id.ivAction2))
        val nearMe = open<ActivityNearMe>(shadowOf(main).nextStartedActivity)
        val list = nearMe.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("Blair Chen", "Casey Diaz", "Emery Fox"), list.texts(R.id.tvUserName))
        // Distances are formatted in miles with one decimal, in the same order as the names.
        assertEquals(listOf("1.2 mi", "1.9 mi", "213.0 mi"), list.texts(R.id.tvUserLocation))

        // Page 1 of the pager is the map; after idling, it holds one marker per listed member.
        nearMe.findViewById<ViewPager>(R.id.vp).currentItem = 1
        idle()
        val map = nearMe.findViewById<MapView>(R.id.mapView)
        waitFor { map.overlays.size == 3 }
        assertEquals(listOf("Blair Chen", "Casey Diaz", "Emery Fox"), map.overlays.map { (it as Marker).title })
    }

    @Test
    fun myQrCardShowsMyCodeAndItsScannerOpensAScannedMembersCard() {
        val main = openMenu("My profile")
        val cards = main.findViewById<RecyclerView>(R.id.cards_recycler_view)
        // The profile shows four cards once loaded, one of them the QR card.
        waitFor { cards.adapter!!.itemCount == 4 }
        tap(cards.card("My QR card"))
        val qr = open<ActivityProfileQr>(shadowOf(main).nextStartedActivity)
        waitFor { qr.findViewById<TextView>(R.id.tvUserName).text == "Alex Morgan" }
        assertTrue(qr.findViewById<ImageView>(R.id.ivUserQr).drawable != null)

        InitLinks.run(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tap(qr.findViewById<View>(R.id.btnScan).findViewById(R.id.btnMain))
        permissionScreen()
        val scan = open<ActivityScanQr>(shadowOf(qr).nextStartedActivity)
        val scanner = scan.findViewById<ViewGroup>(R.id.contentConstraint).children.filterIsInstance<ZXingScannerView>().single()
        // The scanner's private result handler is read by reflection, to see whether scanning was
        // resumed after a result.
        val handler = ZXingScannerView::class.java.getDeclaredField("mResultHandler").apply { isAccessible = true }
        // as the scanner does, it lets go of its handler before it hands over a code
        fun scanned(text: String) { scanner.setResultHandler(null); scan.handleResult(Result(text, null, null, BarcodeFormat.QR_CODE)) }
        // Plain text that is not a member link shows an error toast, starts nothing and hands the
        // scanner back to the scan screen.
        scanned("hello")
        idle()
        assertEquals(listOf(app.getString(R.string.members_error_scan_qr), null, scan), listOf(ShadowToast.getTextOfLatestToast(), shadowOf(scan).nextStartedActivity, handler.get(scanner)))
        // A member link asking for the card representation opens the member QR card screen with
        // AFTER_SCAN set to true.
        scanned("selsatra://user/6?representation=card")
        val card = shadowOf(scan).nextStartedActivity
        assertEquals(listOf(ActivityMemberQrCard::class.java.name, true), listOf(card.component!!.className, card.getBooleanExtra("AFTER_SCAN", false)))
        // the opened code is not scanned again
        assertEquals(null, handler.get(scanner))
    }
}
