package me.fenveto.core_selsatra.kotlin.hl

import com.selsatra.gen_models.isCanUserJoin
import com.selsatra.gen_models.isMember
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._base.setUpAppBase
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.hl.base.HL_CONNECT_HIGHER_LOGIC
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelHlTokenList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The community service: its own sign-in (password and SSO), token per connection, membership and posting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceHLTest {
    @get:Rule
    val server = AppTestServer()

    private val hl get() = StaticVariable.STATIC_APP_COMPONENT.dataManager().hl

    @Before
    fun setUp() {
        setUpAppBase()
        ModelCacheSecurity.updateLogin("1", "token-member-1")
        HL_CONNECT_HIGHER_LOGIC = "https://localhost:8443/hl/"
    }

    private fun members(key: String) = server.data("hl_communities").asJsonArray.map { it.asJsonObject }
        .single { it["CommunityKey"].asString == key }.getAsJsonArray("Members").map { it.asString }

    @Test
    fun aWrongPasswordStoresNoTokenAndTheRightOneLetsTheMemberJoinAndPost() {
        assertEquals(401, (hl.login("alex.hl", "wrong").test().await().errors().single() as HttpException).code())
        assertFalse(ModelHlTokenList.isUserLoginHL())

        hl.login("alex.hl", "hlpass1").blockingGet()
        assertTrue(ModelHlTokenList.isUserLoginHL())
        val open = hl.getCommunities("open", 1).blockingGet().single()
        assertEquals(listOf("Open Network", false, true), listOf(open.communityName, open.isMember(), open.isCanUserJoin()))
        assertEquals(403, (hl.addReply("1", "d1", "1", "Hi").test().await().errors().single() as HttpException).code())

        hl.joinCommunity("1").blockingGet()
        assertEquals(listOf("2", "1"), members("1"))
        hl.addReply("1", "d1", "1", "Hello all").blockingGet()
        assertEquals("Hello all", server.data("hl_posts").asJsonArray.last().asJsonObject["body"].asString)
    }

    @Test
    fun ssoSignsInWithTheCredentialsTheAppServerKeeps() {
        hl.loginSso().blockingGet()
        assertTrue(ModelHlTokenList.isUserLoginHL())
        assertEquals(listOf("Board Room", "Young Leaders"), hl.getCommunities("", 1).blockingGet().filter { it.isMember() }.map { it.communityName })
    }
}
