/*
 * Robolectric tests of the QR hub reached from the main menu, and of a member's card opened from a
 * scanned deep link, with member 1 signed in before each test. openQrHub loads the config and the
 * user through the data manager, then builds ActivityMain and selects the hub from BaseMenu.
 * Clicks go through tap, which lets 500 ms of main-looper time pass afterwards; more and confirm
 * act on the latest dialog. Permission requests are answered by granting the permission on the
 * shadow application and then running the started TedPermissionActivity. Results are read from
 * views, the shadow content resolver, the Downloads folder, notifications and the server's
 * recorded data.
 */
package me.fenveto.core_selsatra.kotlin.qr

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.ContactsContract
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.mauker.materialsearchview.MaterialSearchView
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.gun0912.tedpermission.TedPermissionActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin._base.InitLinks
import me.fenveto.core_selsatra.kotlin._base.PermissionsStorageUtil
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.members.ui.ActivityProfilePublic
import me.fenveto.core_selsatra.kotlin.other.base.MEMBERS_SECTION_IS_VISIBLE
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityMain
import me.fenveto.core_selsatra.kotlin.qr.ui.ActivityMemberQrCard
import me.fenveto.core_selsatra.kotlin.qr.ui.ActivityMyScanQr
import me.fenveto.core_selsatra.kotlin.qr.ui.FragmentScanQr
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
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The QR hub from the menu, and a member's card from its deep link. */
@RunWith(RobolectricTestRunner::class)
class QrHubTest {
    @get:Rule
    val server = AppTestServer()

    private val app get() = RuntimeEnvironment.getApplication()
    private val dm get() = StaticVariable.STATIC_APP_COMPONENT.dataManager()

    /**
     * Runs before each test, so every test starts with member 1's session.
     */
    @Before
    fun signIn() = ModelCacheSecurity.updateLogin("1", "token-member-1")

    /**
     * Advances the main looper's clock by 500 ms, running everything posted within that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    /** The OK of the "are you sure" dialog. */
    private fun confirm() = tap(ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "OK", View.FIND_VIEWS_WITH_TEXT) }.first { it is Button })

    /**
     * Finds the btnMain button inside the included layout with id include. Several includes share
     * that inner id, so the outer id is what picks one.
     */
    private fun View.button(include: Int) = findViewById<View>(include).findViewById<MaterialButton>(R.id.btnMain)

    /**
     * Reads the user names of the rows currently laid out only, not of every item in the adapter.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvUserName).text.toString() }

    private fun openQrHub(): ActivityMain {
        // blockingGet waits for both loads to finish before the screen is built.
        dm.config.getConfig().blockingGet()
        dm.members.getUser().blockingGet()
        return Robolectric.buildActivity(ActivityMain::class.java).setup().get().also {
            // Selects the menu item by its title.
            it.findViewById<BaseMenu>(R.id.baseMenu).onClick("QR hub", true)
            idle()
        }
    }

    @Test
    fun myCardShowsItsCodeAndTheSavedCardsAreListedSearchedAndPaged() {
        (6..24).forEach { dm.qr.addCard(it.toString()).blockingGet() }
        val main = openQrHub()
        waitFor { main.findViewById<TextView>(R.id.tvUserName).text == "Alex Morgan" }
        assertTrue(main.findViewById<View>(R.id.ivUserQr).isShown)

        // Page 1 of the pager shows the saved cards.
        main.findViewById<ViewPager>(R.id.vp).currentItem = 1
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The first load holds 20 cards. Scrolling to position 19 loads the next page, and the
        // count reaches 22, the full number the server holds.
        waitFor { list.adapter!!.itemCount == 20 }
        list.scrollToPosition(19)
        waitFor { list.adapter!!.itemCount == 22 }

        // Submitting the query narrows the list down to the one matching card.
        main.findViewById<MaterialSearchView>(R.id.searchView).setQuery("blair", true)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Blair Chen"), list.names())
    }

    /** An item of the toolbar's "more" sheet. */
    private fun more(main: ActivityMain, item: Int) {
        // ivAction2 opens the sheet; item is then looked up in that latest dialog.
        tap(main.findViewById(R.id.ivAction2))
        tap(ShadowDialog.getLatestDialog().findViewById(item))
    }

    @Test
    fun myCardIsSharedAndSavedAsAnImage() {
        val main = openQrHub()
        waitFor { main.findViewById<TextView>(R.id.tvUserName).text == "Alex Morgan" }
        // Storage permission is granted in advance, so the permission screen run in saved has
        // nothing left to ask.
        shadowOf(app).grantPermissions(*PermissionsStorageUtil.getPermissionsWriteStorage())
        // Robolectric's fake media store deletes single items only (the app's delete by name throws
        // there, where the platform answers 0): the plain resolver records the pictures instead.
        ShadowContentResolver.registerProviderInternal("media", null)
        // Two output streams capture the JPEG bytes for media items 1 and 2, one for each picture
        // written: one by the share and one by the save.
        val jpegs = (1..2).map { ByteArrayOutputStream().also { out -> shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$it"), out) } }
        // Picks item from the more sheet, then runs the permission activity that this started, and
        // idles so the picture gets written.
        fun saved(item: Int) {
            more(main, item)
            Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            idle()
        }
        saved(R.id.tvShare)
        // The share is wrapped in a chooser whose EXTRA_INTENT holds the intent actually sent. It
        // must point at the first inserted image.
        val sent = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("image/jpeg", "${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), listOf(sent.type, sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()))
        saved(R.id.tvSave)
        assertEquals("Done", ShadowToast.getTextOfLatestToast())
        val images = shadowOf(app.contentResolver).insertStatements.filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        // Both inserts carry the same display name, built from the card_ prefix and the member's
        // name.
        assertEquals(listOf("card_Alex Morgan", "card_Alex Morgan"), images.map { it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) })
        // Each registered stream must have received bytes.
        assertTrue(jpegs.all { it.size() > 0 })
    }

    @Test
    fun allSavedCardsAreExportedToACsvFileInDownloads() {
        val main = openQrHub()
        main.findViewById<ViewPager>(R.id.vp).currentItem = 1
        idle()
        more(main, R.id.tvExport)
        // The export goes to the public Downloads folder under a fixed file name.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "cards.csv")
        waitFor { file.exists() }
        // One header line plus one line per saved card, with three cards on the server here.
        assertEquals(4, file.readLines().size)
        assertEquals("\"Name\",\"Company\",\"Title\",\"Location\",\"Email\"", file.readLines()[0])
        // single fails unless exactly one notification was posted.
        assertEquals("Saved cards", shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun savedCardsAreDeletedAndCleared() {
        val main = openQrHub()
        main.findViewById<ViewPager>(R.id.vp).currentItem = 1
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The server starts with three saved cards for this member.
        waitFor { list.adapter!!.itemCount == 3 }
        // Scrolls to position i first, so its view holder exists before it is read.
        fun row(i: Int) = list.run { scrollToPosition(i); idle(); findViewHolderForAdapterPosition(i)!!.itemView }
        // Only the third row hides its date.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), (0..2).map { row(it).findViewById<View>(R.id.tvDate).visibility })

        fun more(item: Int) {
            tap(main.findViewById(R.id.ivAction2))
            tap(ShadowDialog.getLatestDialog().findViewById(item))
        }
        // In edit mode a row's blockSelect marks it, and the toolbar title shows how many rows are
        // selected.
        more(R.id.tvEdit)
        tap(row(0).findViewById(R.id.blockSelect))
        assertEquals("1", main.findViewById<TextView>(R.id.toolbarTitle).text)
        // In edit mode, ivAction2 asks to delete the selection; the dialog's OK then removes one
        // card.
        tap(main.findViewById(R.id.ivAction2))
        confirm()
        waitFor { list.adapter!!.itemCount == 2 }

        more(R.id.tvClearAll)
        confirm()
        waitFor { list.adapter!!.itemCount == 0 }
        // Clearing also empties the server's list of cards.
        assertEquals("[]", server.data("cards").toString())
    }

    @Test
    fun aScannedCardOpensAndIsSavedAndItsMemberReachedAsContactOrProfile() {
        // InitLinks.run is called before the scan, whose link is then resolved to a screen.
        InitLinks.run(app)
        val main = openQrHub()
        tap(main.findViewById<View>(R.id.btnScan).findViewById(R.id.btnMain))
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Once the camera permission is granted, the main screen starts the scanner.
        val scanner = Robolectric.buildActivity(ActivityMyScanQr::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The fragment is found by its tag and given a decoded result directly, with no camera
        // involved.
        val fragment = scanner.supportFragmentManager.findFragmentByTag("FragmentScanQr") as FragmentScanQr
        fragment.handleResult(Result("selsatra://user/6?representation=card", null, null, BarcodeFormat.QR_CODE))
        val opened = shadowOf(scanner).nextStartedActivity
        // The opened intent must target the same screen that IntentOpenDeepLink picks for this
        // link.
        assertEquals(IntentOpenDeepLink.getIntent(app, Uri.parse("selsatra://user/6?representation=card"))!!.component, opened.component)

        // The members section flag is a top-level variable and stays set after this test.
        MEMBERS_SECTION_IS_VISIBLE = true
        val card = Robolectric.buildActivity(ActivityMemberQrCard::class.java, opened).setup().get()
        val root = card.findViewById<View>(R.id.root_layout)
        waitFor { card.findViewById<TextView>(R.id.tvUserName).text == "Gale Member" }
        // btnSave is an include whose inner btnTrWhite is the button; the dialog's tvSave then
        // saves the card.
        tap(root.findViewById<View>(R.id.btnSave).findViewById(R.id.btnTrWhite))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSave))
        waitFor { card.findViewById<View>(R.id.textIfAdded).visibility == View.VISIBLE }
        // The server records the card with member 1 as owner and member 6 as the saved user.
        assertTrue(server.data("cards").toString().contains("\"owner_id\":\"1\",\"user_id\":\"6\""))
        // the same card scanned again shows that it is saved
        val again = Robolectric.buildActivity(ActivityMemberQrCard::class.java, opened).setup().get()
        waitFor { again.findViewById<TextView>(R.id.tvUserName).text == "Gale Member" && again.findViewById<View>(R.id.textIfAdded).visibility == View.VISIBLE }
        // On a card that is already saved, the save button is hidden but keeps its space.
        assertEquals(View.INVISIBLE, again.findViewById<View>(R.id.btnSave).visibility)

        // btnNote starts an insert-contact intent that carries the member's name.
        tap(root.button(R.id.btnNote))
        val contact = shadowOf(card).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_INSERT, "Gale Member"), listOf(contact.action, contact.getStringExtra(ContactsContract.Intents.Insert.NAME)))
        tap(root.button(R.id.btnProfile))
        val profile = shadowOf(card).nextStartedActivity
        // The profile screen receives the user id as the USERS_USER_ID string extra.
        assertEquals(listOf(ActivityProfilePublic::class.java.name, "6"), listOf(profile.component!!.className, profile.getStringExtra("USERS_USER_ID")))
    }
}
