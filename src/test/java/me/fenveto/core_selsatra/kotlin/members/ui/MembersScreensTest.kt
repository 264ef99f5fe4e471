/*
 * Opens the membership card from the main menu and checks that it shows the member's name, the
 * labelled data fields and a QR image. Config and the member are loaded, blocking, before
 * ActivityMain is built, then the menu entry is clicked and the looper is idled so the card
 * fragment attaches.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.chat.texts
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin.members.ui.mycardfeature.FragmentUserMyCard
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityMain
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MembersScreensTest {
    @get:Rule
    val server = AppTestServer()

    @Before
    fun setUp() = ModelCacheSecurity.updateLogin("1", "token-member-1")

    @Test
    fun theMembershipCardFromTheMenuShowsTheMemberWithTheirFieldsAndQr() {
        // Loaded before the activity is built, so the menu has its entries and the card has a
        // member to show.
        StaticVariable.STATIC_APP_COMPONENT.dataManager().config.getConfig().blockingGet()
        StaticVariable.STATIC_APP_COMPONENT.dataManager().members.getUser().blockingGet()
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        main.findViewById<BaseMenu>(R.id.baseMenu).onClick("Membership card", true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // single requires exactly one card fragment among the top-level fragments.
        val card = main.supportFragmentManager.fragments.filterIsInstance<FragmentUserMyCard>().single().requireView()
        waitFor { card.findViewById<TextView>(R.id.tvUserName) != null }
        assertEquals("Alex Morgan", card.findViewById<TextView>(R.id.tvUserName).text.toString())
        // The data block reads as label, value, label, value in the order the app lays them out.
        assertEquals(listOf("Member since", "2015", "Expires", "2030-12-31"), texts(card.findViewById<LinearLayout>(R.id.dataInfo)))
        // Only checks that a QR drawable was set, not what it encodes.
        assertNotNull(card.findViewById<ImageView>(R.id.ivUserQr).drawable)
    }
}
