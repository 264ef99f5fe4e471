/*
 * Robolectric tests of the app's start. They cover the splash screen leading to the welcome or
 * main screen, the login and two-step sign-up forms, a login deep link, a server fault, and a
 * release build. Each screen is reached through next: it lets main-looper time run in 100 ms steps
 * until the previous screen has started the expected class, then builds that activity from the
 * started intent and prints its visible texts through show. Taps go through click, which idles the
 * looper afterwards. The AppTestServer rule serves the API and records what the app sends, and
 * ShadowReleaseResources replaces one string resource for the last test only.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin._extensions.isDebug
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.select.ActivityUpdateLineSelect
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** Resources as a release build reads them: `typeBuild` is "release" (the app's own res say "debug"). */
@Implements(Resources::class)
class ShadowReleaseResources : ShadowResources() {
    /**
     * Robolectric fills this with the Resources instance being shadowed, so that every other id
     * can still be read from it.
     */
    @RealObject private lateinit var real: Resources

    /**
     * Only the typeBuild id is answered with release. Every other id goes through the reflector to
     * the real getText.
     */
    @Implementation
    protected fun getText(id: Int): CharSequence = if (id == R.string.typeBuild) "release" else reflector(Real::class.java, real).getText(id)

    @ForType(Resources::class)
    interface Real { @Direct fun getText(id: Int): CharSequence }
}

/**
 * The app's start and sign-in from the launcher, as the app runs them. Each screen reached is
 * printed with the texts it shows (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val server = AppTestServer()

    /**
     * Collects the texts of shown, non-blank TextViews, depth first in child order. EditText and
     * Button are TextViews too, so typed text and button labels are included. Any other view adds
     * nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotBlank() && isShown }
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    /**
     * Prints the activity's simple class name with the texts of its whole window, and returns the
     * same screen so the call can be chained.
     */
    private fun <T : Activity> show(screen: T) = screen.also { println("${it.javaClass.simpleName}: ${it.window.decorView.texts()}") }

    /** The screen [from] starts next, created and shown. */
    private inline fun <reified T : Activity> next(from: Activity): T {
        // the screens post their next steps with delays: time runs on while waiting
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shadowOf(from).peekNextStartedActivity()?.component?.className == T::class.java.name }
        // nextStartedActivity removes the intent from the queue, so a second next on the same
        // screen waits for a newer start.
        return show(Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity).setup().get())
    }

    /**
     * With no link, the intent's data is null. With a link, the data is set to the parsed link
     * while the action stays ACTION_MAIN, as from the launcher.
     */
    private fun splash(link: String? = null) =
        show(Robolectric.buildActivity(ActivitySplash::class.java, Intent(Intent.ACTION_MAIN, link?.let(Uri::parse))).setup().get())

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /** A tap; the next one counts only once the screen has run what the tap posted. */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }
    /**
     * Null when the layout shows no error.
     */
    private fun Activity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()
    /**
     * Relies on the menu's row layout: each child of baseMenu is a ViewGroup whose child at index
     * 1 is the TextView holding the title.
     */
    private fun ActivityMain.menu() = findViewById<BaseMenu>(R.id.baseMenu).children.map { ((it as ViewGroup).getChildAt(1) as TextView).text.toString() }.toList()

    @Test
    fun signedOutStartLogsInToTheMenuOfTheConfig() {
        val welcome = next<ActivityWelcome>(splash())
        // The first event the server recorded in analytics must be the launch, which is sent
        // before the welcome screen is reached.
        assertEquals("app_launch", server.data("analytics").asJsonArray.first().asJsonObject["action"].asString)
        welcome.click(R.id.btnLogin)
        val login = next<ActivityLogin>(welcome)
        login.type(R.id.etUserName, "alex@example.org")
        // An empty password is rejected on the device: the error is present right after the tap's
        // idle, with no waiting on the server.
        login.click(R.id.btnMain)
        assertEquals(login.getString(R.string.other_login_password_empty), login.error(R.id.inputLayoutPassword))
        login.type(R.id.etPassword, "wrong")
        login.click(R.id.btnMain)
        // A wrong password needs the server's answer, so here the error is polled for.
        waitFor { login.error(R.id.inputLayoutPassword) == login.getString(R.string.other_login_incorrect_password) }
        login.type(R.id.etPassword, "secret1")
        login.click(R.id.btnMain)
        val main = next<ActivityMain>(login)
        assertEquals("1", ModelCacheSecurity.userId)
        // member-only items show, the non-members' one does not
        assertEquals(listOf("News", "My profile", "Chat", "Events", "My schedule", "Resources"), main.menu().take(6))
        assertEquals(false, "Join us" in main.menu())
    }

    @Test
    fun signedInStartOpensMainAndAnUnknownSessionGoesBackToWelcome() {
        // A stored session makes the splash screen skip welcome; the member loaded on the main
        // screen must carry the same id.
        ModelCacheSecurity.updateLogin("1", "token-member-1")
        next<ActivityMain>(splash())
        assertEquals("1", ModelMember.getMe()?.userId)

        // Same user, but with a token the server refuses: the splash screen clears the session and
        // goes to welcome instead.
        ModelCacheSecurity.updateLogin("1", "expired")
        next<ActivityWelcome>(splash())
        assertEquals(false, ModelCacheSecurity.isUserLogin())
    }

    @Test
    fun aLoginLinkOpensTheFilledLoginOverWelcome() {
        val splash = splash("selsatra://login?email=blair@example.org&password=secret2")
        // the newest started screen comes first: the login opened over the welcome screen
        val login = next<ActivityLogin>(splash)
        // The welcome screen was started first and is still queued after the login was taken. The
        // login fields must come filled from the link, since a single tap signs in without typing.
        assertEquals(ActivityWelcome::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        login.click(R.id.btnMain)
        next<ActivityMain>(login)
        assertEquals("2", ModelCacheSecurity.userId)
    }

    @Test
    fun signUpInTwoStepsThenLogIn() {
        val welcome = next<ActivityWelcome>(splash())
        welcome.click(R.id.tvSignUp)
        val one = next<ActivitySignUpOne>(welcome)
        one.type(R.id.etUserName, "nia@example.org")
        one.type(R.id.etPassword, "secret99")
        one.click(R.id.btnMain)
        val two = next<ActivitySignUpSecond>(one)
        val fields = two.findViewById<ViewGroup>(R.id.llFields)
        // The second step adds its fields only after loading them, so the count is polled until
        // all three exist.
        waitFor { fields.childCount == 3 }
        (fields.getChildAt(0) as TextInputLayout).editText!!.setText("Nia")
        (fields.getChildAt(1) as TextInputLayout).editText!!.setText("Park")
        // the chapter is chosen in the list select screen
        val chapter = (fields.getChildAt(2) as TextInputLayout).editText!!
        // Tapping the chapter field opens the select screen.
        chapter.performClick()
        val select = next<ActivityUpdateLineSelect>(two)
        val list = select.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are bound asynchronously, so the list is polled until a row with the wanted title
        // is laid out.
        waitFor { list.children.any { it.findViewById<TextView>(R.id.tvEasyTitleCommonSelect)?.text == "South" } }
        list.children.first { it.findViewById<TextView>(R.id.tvEasyTitleCommonSelect)?.text == "South" }.findViewById<View>(R.id.body).performClick()
        // After ivAction1 on the select screen, the chosen title must appear in the chapter field
        // of the form.
        select.click(R.id.ivAction1)
        waitFor { chapter.text.toString() == "South" }
        two.click(R.id.btnMain)
        // Sign-up leads to the login screen, which signs in on a single tap with nothing typed.
        val login = next<ActivityLogin>(two)
        login.click(R.id.btnMain)
        next<ActivityMain>(login)
        // The newest user on the server is the one just created; its visible name joins the first
        // and last name typed above.
        val user = server.data("users").asJsonArray.last().asJsonObject
        assertEquals(listOf("Nia Park", "South"), listOf(user["visible_username"].asString, user["chapters"].asJsonArray[0].asJsonObject["name"].asString))
    }

    @Test
    fun aServerErrorAtStartIsShownAndTheSplashStays() {
        // fault makes this API path fail, so the splash screen cannot load its config and shows
        // the server's error as a toast.
        server.fault("api/config-info")
        val splash = splash()
        waitFor { ShadowToast.getTextOfLatestToast() == "Internal server error." }
        // Two more seconds of looper time show that the splash screen starts nothing after the
        // error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    /** A release build checks the store for an update; that check fails here (no store) and the start goes on. */
    @Test
    @Config(shadows = [ShadowReleaseResources::class])
    fun aReleaseBuildGoesOnWhenTheUpdateCheckFails() {
        val splash = splash()
        // With the shadow, typeBuild reads release, so isDebug is false and the release path runs.
        assertEquals(false, splash.isDebug())
        next<ActivityWelcome>(splash)
    }
}
