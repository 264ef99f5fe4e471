package me.fenveto.core_selsatra.kotlin.members.ui

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.chat.texts
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.members.ui.mycardfeature.ActivityUserMyCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MembersScreensTest {
    @get:Rule
    val server = AppTestServer()

    @Before
    fun setUp() = ModelCacheSecurity.updateLogin("1", "token-member-1")

    @Test
    fun theMembershipCardShowsTheMemberWithTheirFieldsAndQr() {
        StaticVariable.STATIC_APP_COMPONENT.dataManager().members.getUser().blockingGet()
        val host = Robolectric.buildActivity(Activity::class.java).get()
        val card = Robolectric.buildActivity(ActivityUserMyCard::class.java, ActivityUserMyCard.create(host, ModelMember.me!!)).setup().get()
        waitFor { card.findViewById<TextView>(R.id.tvUserName) != null }
        assertEquals("Alex Morgan", card.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals(listOf("Member since", "2015", "Expires", "2030-12-31"), texts(card.findViewById<LinearLayout>(R.id.dataInfo)))
        assertNotNull(card.findViewById<ImageView>(R.id.ivUserQr).drawable)
    }
}
