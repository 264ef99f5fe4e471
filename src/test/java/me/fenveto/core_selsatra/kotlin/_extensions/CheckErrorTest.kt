package me.fenveto.core_selsatra.kotlin._extensions

import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.kotlin._base.BaseAppModule
import me.fenveto.core_selsatra.kotlin._base.ProbeActivity
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ApiLiveEvent
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEventList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class CheckErrorTest {
    @get:Rule
    val server = AppTestServer()

    private val component get() = StaticVariable.STATIC_APP_COMPONENT

    @Test
    fun errorAnswerFailsTheCallAndItsMessageIsShown() {
        Robolectric.buildActivity(ProbeActivity::class.java).setup()
        var error: Throwable? = null
        component.dataManager().liveEvents.getEventsViewLive("1").compose(ThreadSchedulers.singleSchedulers()).subscribe({}, { error = it })

        AppTestServer.waitFor { error != null && ShadowToast.getLatestToast() != null }
        assertEquals(401, (error as HttpException).code())
        assertEquals("Your request was made with invalid credentials.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun quietCheckFailsWithoutMessageAndSignedInCallsCarryTheToken() {
        val posted = mutableListOf<RxBusShowMessageError>()
        component.rxBus().filteredFlowable(RxBusShowMessageError::class.java).subscribe { posted += it }
        val retrofit = BaseAppModule(RuntimeEnvironment.getApplication()).run { provideRetrofit(provideOkHttpClient()) }
        val quiet = retrofit.create(ApiLiveEvent::class.java).getEventsViewLive("1").checkErrorB(component.rxBus(), false)
        assertTrue(quiet.test().await().errors().single() is HttpException)
        assertTrue(posted.isEmpty())

        ModelCacheSecurity.updateLogin("1", "token-member-1")
        val event: ModelLiveEventList = component.dataManager().liveEvents.getEventsViewLive("1").blockingGet()
        assertEquals("1", event.id)
        assertTrue(posted.isEmpty())
    }
}
