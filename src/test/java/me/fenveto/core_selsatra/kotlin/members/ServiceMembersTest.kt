/*
 * Checks that the members service stores what it fetches: a plain profile fetch, one with the
 * private fields expanded, and one for user 2. Results are read back from the local models rather
 * than from the screen, and a pop-up field set locally must survive a later fetch.
 */
package me.fenveto.core_selsatra.kotlin.members

import com.selsatra.gen_models.createOrUpdate
import com.selsatra.gen_models.findByUserIdByType
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._base.setUpAppBase
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelPopUp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceMembersTest {
    @get:Rule
    val server = AppTestServer()

    @Before
    fun setUp() {
        // The test runs with the plain platform Application, so the app's own startup does not
        // run; setUpAppBase is called first, and only then is the login stored.
        setUpAppBase()
        ModelCacheSecurity.updateLogin("1", "token-member-1")
    }

    @Test
    fun ownProfileIsStoredAsMeAndThePopUpKeepsItsShowedTime() {
        val members = StaticVariable.STATIC_APP_COMPONENT.dataManager().members
        members.getUser().blockingGet()
        // Stores a showedTime locally between the two fetches, so the later fetch can be checked
        // for not overwriting it.
        ModelPopUp.getModel()!!.apply { showedTime = "5" }.createOrUpdate()

        members.getUser(expand = "private").blockingGet()
        val me = ModelMember.me!!
        assertEquals(listOf("Alex Morgan", "Birthday"), listOf(me.visibleUsername, me.privateList.last().title))
        // The pop-up title comes from the server, while showedTime keeps the local value "5".
        assertEquals(listOf("Annual meeting", "5"), ModelPopUp.getModel()!!.run { listOf(title, showedTime) })

        members.getUser("2").blockingGet()
        // Another member is stored under TYPE_BY_ID, and single requires exactly one such row for
        // id 2. The follow note keeps its HTML markup as stored.
        val other = ModelMember.findByUserIdByType("2", "TYPE_BY_ID").single()
        assertEquals(listOf("1", "Met at the <b>spring</b> dinner"), listOf(other.followStatus, other.followNote))
    }
}
