package com.selsatra.module.utils._extensions

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FixDoubleTest {

    @Test
    fun secondTapWithinASecondIsIgnored() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication()).apply { setOnClickListenerFixDouble { clicks++ } }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        assertEquals(2, clicks)
    }
}
