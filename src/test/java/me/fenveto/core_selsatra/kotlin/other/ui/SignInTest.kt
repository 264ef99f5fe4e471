/*
 * Robolectric tests that drive the sign-in screens from the splash screen against the rule's
 * AppTestServer. They cover restoring a password, an OAuth login inside the in-app web view, and
 * an OAuth deep link. Each test walks from screen to screen with next, then checks the server's
 * recorded data, the latest toast, or the session cached in ModelCacheSecurity.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.selsatra.gen_models.createOrUpdate
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.android.synthetic.main.activity_other_login_restore_password.*
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val server = AppTestServer()

    /**
     * Polls until from has started an activity of class T, letting 100 ms of main-looper time pass
     * on each try so that delayed posts run. peek leaves the intent queued, so the following
     * nextStartedActivity takes exactly that intent. T is then built from it through its whole
     * lifecycle with setup.
     */
    private inline fun <reified T : Activity> next(from: Activity): T {
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shadowOf(from).peekNextStartedActivity()?.component?.className == T::class.java.name }
        return Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /**
     * The splash screen is built without an intent and has to reach the welcome screen by itself.
     */
    private fun welcome() = next<ActivityWelcome>(Robolectric.buildActivity(ActivitySplash::class.java).setup().get())

    @Test
    fun restorePasswordKnowsOnlyRegisteredEmails() {
        val welcome = welcome()
        welcome.findViewById<View>(R.id.btnLogin).performClick()
        val login = next<ActivityLogin>(welcome)
        login.findViewById<View>(R.id.tvForgotPassword).performClick()
        val screen = next<ActivityRestorePassword>(login)
        // An address the server does not know is answered with an error on the email field, and
        // the screen stays open.
        screen.etEmail.setText("nobody@example.org")
        screen.btnMain.performClick()
        waitFor { screen.inputLayoutEmail.error != null }
        assertEquals("Email doesn't exist.", screen.inputLayoutEmail.error)

        // The address has spaces around it, yet the recorded request below holds it without them,
        // so the input is trimmed before it is sent.
        screen.etEmail.setText(" blair@example.org ")
        screen.btnMain.performClick()
        waitFor { screen.isFinishing }
        assertEquals("We sent you an e-mail to reset your password", ShadowToast.getTextOfLatestToast())
        assertEquals("[\"blair@example.org\"]", server.data("restore_requests").toString())
    }

    @Test
    fun oauthInTheWebViewEndsInTheAppsLinkAndSignsIn() {
        val welcome = welcome()
        // an external login without SSO goes through the in-app web view
        ModelConfigLogin.configLogin!!.apply { externalLogin = "1" }.createOrUpdate()
        welcome.findViewById<View>(R.id.btnLogin).performClick()
        val oauth = next<ActivityWebViewOauth>(welcome)
        val webView = oauth.findViewById<WebView>(R.id.webView)
        // the browser's part: the page's form signs in and the answer redirects to the app's link
        val form = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 status and its Location header stay readable
        // here.
        form.instanceFollowRedirects = false
        form.requestMethod = "POST"
        form.doOutput = true
        form.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The @ is written as %40 because the body is form-urlencoded.
        form.outputStream.use { it.write("login=blair%40example.org&password=secret2".toByteArray()) }
        assertEquals(302, form.responseCode)
        // The String overload of shouldOverrideUrlLoading is deprecated. It must return true,
        // meaning the web view claims the redirect instead of loading it, and the deep-link screen
        // starts from there.
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, form.getHeaderField("Location")))
        // The inner next runs first: the deep-link screen must be taken off the queue before its
        // own hand-over to the main screen can be awaited.
        next<ActivityMain>(next<ActivityLoginDeepLink>(oauth))
        // The cached user id comes from the server's answer to the credentials posted above.
        assertEquals("2", ModelCacheSecurity.userId)
    }

    @Test
    fun anOauthLinkSignsInOnlyWhenSignedOutAndTheServerTakesItsToken() {
        // Builds the splash screen with an ACTION_VIEW intent carrying link, as if the link had
        // been opened from outside the app.
        fun splash(link: String) = Robolectric.buildActivity(ActivitySplash::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // a link with a token that the server refuses leaves the app signed out
        val screen = next<ActivityLoginDeepLink>(splash("selsatra://oauth?user_id=2&token=expired"))
        // Waiting for the screen to finish lets the token check against the server complete before
        // the session is read.
        waitFor { screen.isFinishing }
        assertEquals(false, ModelCacheSecurity.isUserLogin())
        // signed in, an older link changes nothing
        ModelCacheSecurity.updateLogin("1", "token-member-1")
        // The main screen still opens, but the id and token set just before must stay unchanged.
        next<ActivityMain>(splash("selsatra://oauth?user_id=2&token=old"))
        assertEquals(listOf("1", "token-member-1"), listOf(ModelCacheSecurity.userId, ModelCacheSecurity.token))
    }
}
