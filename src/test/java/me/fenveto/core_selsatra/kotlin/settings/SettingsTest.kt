/*
 * Robolectric tests that open each settings screen through the intent or deep link the app uses
 * for it. They drive the screen with taps and typed text, then check both its views and the
 * records kept by the AppTestServer rule. Member "1" is signed in before every test. Results that
 * arrive later are awaited with waitFor before any assertion. A screen that starts a picker is
 * followed by building that picker from the started intent and tapping through it.
 */
package me.fenveto.core_selsatra.kotlin.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import kotlinx.android.synthetic.main.activity_settings_change_password.*
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.PermissionsStorageUtil
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin._intents.IntentSettings
import me.fenveto.core_selsatra.kotlin._intents.changePassword
import me.fenveto.core_selsatra.kotlin._intents.changePushSettings
import me.fenveto.core_selsatra.kotlin._intents.whatNew
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityCommonSelect
import me.fenveto.core_selsatra.kotlin.settings.ui.ActivityChangePassword
import me.fenveto.core_selsatra.kotlin.settings.ui.ActivityMembersBlocked
import me.fenveto.core_selsatra.kotlin.settings.ui.ActivityNotification
import me.fenveto.core_selsatra.kotlin.settings.ui.ActivityWhatNew
import me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.list.ActivityUpdate
import me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.select.ActivityUpdateLineSelect
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings screens opened as the settings menu opens them. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A JUnit rule, so the test server is set up around each test; its data(...) is read to check
     * what the screens sent.
     */
    @get:Rule
    val server = AppTestServer()

    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The data manager is called directly to prepare state (a block, the member's data) and to
     * check a login, bypassing the screens.
     */
    private val dm get() = StaticVariable.STATIC_APP_COMPONENT.dataManager()

    /**
     * Runs before each test so every screen starts with member "1" and its token stored as the
     * login.
     */
    @Before
    fun signIn() = ModelCacheSecurity.updateLogin("1", "token-member-1")

    /**
     * setup() takes the activity through create, start and resume, so its views exist before the
     * test touches them.
     */
    private inline fun <reified A : Activity> open(intent: Intent): A = Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** A tap; ButterKnife takes the next one only after the main looper ran. */
    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so !! fails the
     * test there; callers first wait for the item count.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun changePasswordWantsBothMatchingFieldsAndTheNewOneSignsIn() {
        val screen = open<ActivityChangePassword>(IntentSettings.changePassword(app))
        // With both fields empty, one save tap must set an error on each layout.
        tap(screen.ivAction1)
        assertEquals(listOf("Enter a new password", "Confirm the new password"), listOf(screen.inputLayoutNewPassword.error, screen.inputLayoutConfPassword.error))
        screen.etNewPassword.setText("new-secret")
        // One letter short of the new password, to reach the mismatch case; the new-password error
        // must clear to null while the confirm error changes.
        screen.etConfPassword.setText("new-secre")
        tap(screen.ivAction1)
        assertEquals(listOf(null, "The passwords do not match"), listOf(screen.inputLayoutNewPassword.error, screen.inputLayoutConfPassword.error))

        // The trailing space is deliberate: the test expects this confirmation to be accepted, so
        // a space at the end must not count against the match.
        screen.etConfPassword.setText("new-secret ")
        tap(screen.ivAction1)
        // The screen empties the new password field once the change is saved; waiting for it keeps
        // the login check from running before the save.
        waitFor { screen.etNewPassword.text!!.isEmpty() }
        // login answers with the member id, so "1" shows the new password now signs member 1 in.
        assertEquals("1", dm.other.login("alex@example.org", "new-secret").blockingGet())
    }

    @Test
    fun blockedMembersAreListedAndTheCheckedOnesUnblocked() {
        // Blocks user "5" before the screen opens, so its list loads with exactly one row.
        dm.common.addUserBlock("5").blockingGet()
        val screen = open<ActivityMembersBlocked>(IntentSettings.stMembersBlocked(app))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("Emery Fox", list.row(0).findViewById<TextView>(R.id.tvUserName).text)
        // Marks the row; the action tap that follows unblocks the marked rows.
        tap(list.row(0).findViewById(R.id.itemBlock))
        tap(screen.findViewById(R.id.ivAction1))
        waitFor { list.adapter!!.itemCount == 0 }
        // The first user record on the server must end with an empty blocked list.
        assertEquals("[]", server.data("users").asJsonArray[0].asJsonObject["blocked"].toString())
    }

    @Test
    fun aSwitchAndAChosenValueAreStoredOnTheServer() {
        val screen = open<ActivityNotification>(IntentSettings.changePushSettings(app))
        val rows = screen.findViewById<LinearLayout>(R.id.linearLayout)
        // One switch row and one select row are expected.
        waitFor { rows.childCount == 2 }
        // the select row is labelled with its setting's name above its value
        assertEquals("Chat messages", (rows.getChildAt(1) as TextInputLayout).hint.toString())
        tap(rows.getChildAt(0).findViewById(R.id.body))
        tap(rows.getChildAt(1).findViewById(R.id.textInputEditText))
        // Robolectric only records started activities, so the picker is built from the recorded
        // intent.
        val select = open<ActivityCommonSelect>(shadowOf(screen).nextStartedActivity)
        val values = select.findViewById<RecyclerView>(R.id.rvCommonSelect)
        waitFor { values.adapter!!.itemCount == 3 }
        tap(values.row(1).findViewById(R.id.body))
        tap(select.findViewById(R.id.ivAction2))
        // The picked value ("Direct only", row 1 of 3) must appear back in the first screen's
        // field after the picker confirms.
        assertEquals("Direct only", rows.getChildAt(1).findViewById<TextInputEditText>(R.id.textInputEditText).text.toString())

        tap(screen.findViewById(R.id.ivAction1))
        // Waits for any stored entry mapping setting 1 to "direct"; the first entry below holds
        // "0" instead, so the server keeps more than one entry here.
        waitFor { server.data("push_settings").toString().contains("\"values\":{\"1\":\"direct\"}") }
        assertEquals("{\"1\":\"0\"}", server.data("push_settings").asJsonArray[0].asJsonObject["values"].toString())
    }

    @Test
    fun whatsNewHistoryComesPageByPage() {
        val screen = open<ActivityWhatNew>(IntentSettings.whatNew(app))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page brings 20 entries.
        waitFor { list.adapter!!.itemCount == 20 }
        assertEquals("What's new in version 3.21", list.row(0).findViewById<TextView>(R.id.tvVersionName).text)
        // Scrolling to the last loaded row asks for the next page; 22 in total means that page
        // held 2.
        list.scrollToPosition(19)
        waitFor { list.adapter!!.itemCount == 22 }
    }

    @Test
    fun profileLineOneIsEditedFromItsDeepLinkWithAListValueAndAPhoto() {
        // Fetches the member before the screen opens.
        dm.members.getUser().blockingGet()
        // getIntent returns a nullable Intent; !! fails the test at once if the link is not
        // recognised.
        val screen = open<ActivityUpdate>(IntentOpenDeepLink.getIntent(app, Uri.parse("selsatra://update-line1"))!!)
        val fields = screen.findViewById<LinearLayout>(R.id.linearLayout)
        waitFor { fields.childCount == 2 }
        fields.getChildAt(0).findViewById<TextInputEditText>(R.id.textInputEditText).setText("Treasurer")
        // Opens the list picker for the second field.
        tap(fields.getChildAt(1).findViewById(R.id.click_layout))
        val select = open<ActivityUpdateLineSelect>(shadowOf(screen).nextStartedActivity)
        val values = select.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { values.adapter!!.itemCount == 3 }
        // Row 1 is picked; it shows as "Health" and is stored by its key "2", as the last
        // assertion checks.
        tap(values.row(1).findViewById(R.id.body))
        tap(select.findViewById(R.id.ivAction1))
        assertEquals("Health", fields.getChildAt(1).findViewById<TextInputEditText>(R.id.textInputEditText).text.toString())

        // Storage permission is granted first so the logo tap can start the image picker, whose
        // intent is read below.
        shadowOf(app).grantPermissions(*PermissionsStorageUtil.getPermissionsWriteStorage())
        tap(screen.findViewById(R.id.ivUserLogo))
        // A three-byte file in the cache stands as the picked photo and is returned as the
        // picker's result.
        val photo = File(app.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        tap(screen.findViewById(R.id.ivAction1))
        // The logo turns into an https address once the photo is uploaded, which marks the save as
        // finished.
        waitFor { server.data("users").asJsonArray[0].asJsonObject["logo"].asString.startsWith("https://") }
        val line = server.data("users").asJsonArray[0].asJsonObject["update_line1"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("Treasurer", "[\"2\"]"), listOf(line[1]["value"].asString, line[2]["keys"].asString))
    }
}
