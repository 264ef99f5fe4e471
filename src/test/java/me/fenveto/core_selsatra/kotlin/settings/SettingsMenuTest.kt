/*
 * Robolectric tests of the settings screen: local switches, location visibility, editing a profile
 * line, logout and account deletion. Before each test, member 1 is signed in, the config and user
 * are loaded through the data manager, and ActivityMain is built and opened on its Settings menu
 * item. tap and confirm click, then let 500 ms of main-looper time pass, so that posted work and
 * server replies land before the assertions. user reads member 1 back from the server's recorded
 * users.
 */
package me.fenveto.core_selsatra.kotlin.settings

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.gun0912.tedpermission.TedPermissionActivity
import java.time.Duration
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelSettingsLocal
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityMain
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityWelcome
import me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.list.ActivityUpdate
import android.widget.LinearLayout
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
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException

/** The settings menu item: its own switches, location visibility, logout and deleting the account. */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {
    @get:Rule
    val server = AppTestServer()

    private val dm get() = StaticVariable.STATIC_APP_COMPONENT.dataManager()
    /**
     * Set again in openSettings before each test.
     */
    private lateinit var main: ActivityMain

    @Before
    fun openSettings() {
        ModelCacheSecurity.updateLogin("1", "token-member-1")
        dm.config.getConfig().blockingGet()
        dm.members.getUser().blockingGet()
        main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        main.findViewById<BaseMenu>(R.id.baseMenu).onClick("Settings", true)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun tap(id: Int) {
        main.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Clicks the Button with the given text in the latest dialog; first throws if no button has
     * that text.
     */
    private fun confirm(text: String) {
        ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it is Button }.performClick()
        idle()
    }

    /**
     * Null once member 1 has been removed from the server.
     */
    private fun user() = server.data("users").asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == "1" }

    @Test
    fun switchesAreKeptOnTheDeviceAndLocationHiddenAndShownAgainOnTheServer() {
        // Both rows end with 1 in the local settings model.
        tap(R.id.layoutChatShow)
        tap(R.id.layoutQrRotate)
        assertEquals(listOf("1", "1"), ModelSettingsLocal.getModel().run { listOf(showChat, rotateQr) })

        val location = main.findViewById<Switch>(R.id.switchLocation)
        // Turning visibility off reaches the server as hide_location 1, and the switch unchecks.
        tap(R.id.layoutAvailableSearch)
        waitFor { user()!!["hide_location"].asString == "1" }
        assertEquals(listOf(false, "1"), listOf(location.isChecked, ModelMember.me!!.hideLocation))

        // on again: the permission screen asks for the location, which is then sent
        val app = RuntimeEnvironment.getApplication()
        // A last known GPS fix is set before visibility is turned back on, so this fix is the one
        // that reaches the server: latitude 51.5 arrives as user_lat.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.125; time = 1 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(R.id.layoutAvailableSearch)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The permission screen was started from main; running it after the grant lets the app
        // read the location.
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        waitFor { user()!!["user_lat"]?.asString == "51.5" }
        assertEquals(listOf(true, "0", "0"), listOf(location.isChecked, ModelMember.me!!.hideLocation, user()!!["hide_location"].asString))
    }

    @Test
    fun profileLineTwoIsEditedFromItsSettingsRow() {
        // Finds the settings row by its visible label. The label's grandparent is the row that
        // takes the click.
        ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "Contacts", View.FIND_VIEWS_WITH_TEXT) }.single { it is TextView }
            .let { (it.parent.parent as View).performClick(); idle() }
        val screen = Robolectric.buildActivity(ActivityUpdate::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val fields = screen.findViewById<LinearLayout>(R.id.linearLayout)
        // The edit screen adds its field after loading, so the count is polled.
        waitFor { fields.childCount == 1 }
        fields.getChildAt(0).findViewById<TextInputEditText>(R.id.textInputEditText).setText("+1 555 0199")
        // ivAction1 saves, and the server stores the value both as phone and as the first entry of
        // update_line2.
        screen.findViewById<View>(R.id.ivAction1).performClick()
        waitFor { user()!!["phone"]?.asString == "+1 555 0199" }
        assertEquals("+1 555 0199", user()!!["update_line2"].asJsonArray[0].asJsonObject["value"].asString)
    }

    @Test
    fun logoutOpensTheWelcomeScreenWithoutTheSession() {
        tap(R.id.layoutLogout)
        confirm("OK")
        // Logout also empties the cached token.
        assertEquals(ActivityWelcome::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals("", ModelCacheSecurity.token)
    }

    @Test
    fun aDeletedAccountNoLongerSignsIn() {
        tap(R.id.layoutDeleteAccount)
        confirm("Delete")
        // The account disappears on the server first; after that, the looper is run on each poll
        // until the main screen starts its next screen.
        waitFor { user() == null }
        waitFor { shadowOf(Looper.getMainLooper()).idle(); shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(ActivityWelcome::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A new login with the old credentials fails with HTTP 422, found as the cause of the
        // single error.
        assertTrue((dm.other.login("alex@example.org", "secret1").test().await().errors().single().cause as HttpException).code() == 422)
    }
}
