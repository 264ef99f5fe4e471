package me.fenveto.core_selsatra.kotlin._base

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BasePresenterKtTest {

    @Before
    fun setUp() = setUpAppBase()

    @Test
    fun viewStateFoundByNameIsReplayedToTheRecreatedScreen() {
        val controller = Robolectric.buildActivity(ProbeActivity::class.java).setup()
        val first = controller.get()
        assertEquals(listOf("No account with this e-mail"), first.errors)

        controller.recreate()
        val second = controller.get()
        assertNotSame(first, second)
        assertSame(first.presenter, second.presenter)
        assertEquals(listOf("No account with this e-mail"), second.errors)
    }

    @Test
    fun subscribeRxBusMethodsHearTheBusUntilThePresenterEnds() {
        val controller = Robolectric.buildActivity(ProbeActivity::class.java).setup()
        val presenter = controller.get().presenter
        val rxBus = StaticVariable.STATIC_APP_COMPONENT.rxBus()

        rxBus.post("first")
        controller.get().finish()
        controller.pause().stop().destroy()
        rxBus.post("second")

        assertEquals(listOf("first"), presenter.heard)
    }
}
