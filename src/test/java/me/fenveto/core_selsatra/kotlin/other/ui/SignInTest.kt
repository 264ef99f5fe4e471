package me.fenveto.core_selsatra.kotlin.other.ui

import kotlinx.android.synthetic.main.activity_other_login_restore_password.*
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val server = AppTestServer()

    @Test
    fun restorePasswordKnowsOnlyRegisteredEmails() {
        val screen = Robolectric.buildActivity(ActivityRestorePassword::class.java).setup().get()
        screen.etEmail.setText("nobody@example.org")
        screen.btnMain.performClick()
        waitFor { screen.inputLayoutEmail.error != null }
        assertEquals("Email doesn't exist.", screen.inputLayoutEmail.error)

        screen.etEmail.setText(" blair@example.org ")
        screen.btnMain.performClick()
        waitFor { screen.isFinishing }
        assertEquals("We sent you an e-mail to reset your password", ShadowToast.getTextOfLatestToast())
        assertEquals("[\"blair@example.org\"]", server.data("restore_requests").toString())
    }
}
