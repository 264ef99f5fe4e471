package com.selsatra.links

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.selsatra.links.components.DeepLinking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LinksTest {

    @Test
    fun pushTapLinkIsReadFromClickAction() {
        val push = Intent().putExtra("click_action", "selsatra://event/12")
        assertEquals(Uri.parse("selsatra://event/12"), DeepLinking.getUri(push))
        assertEquals(Uri.parse("selsatra://user/3"), DeepLinking.getUri(Intent(Intent.ACTION_VIEW, Uri.parse("selsatra://user/3")).putExtra("click_action", "x")))
        assertNull(DeepLinking.getUri(Intent()))
    }

    @Test
    fun deepLinkGoesToItsCallbackAndWebPageToTheWebScreen() {
        Links.DEEP_LINK_KEY = "selsatra"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val opened = ArrayList<Uri>()

        "selsatra://news/5?thread_menu_id=2".openUrl(activity) { opened.add(it) }
        assertEquals(listOf(Uri.parse("selsatra://news/5?thread_menu_id=2")), opened)
        assertNull(shadowOf(activity).nextStartedActivity)

        "https://example.org/page".openUrl(activity, title = "Page") { opened.add(it) }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityWebView::class.java.name, started.component?.className)
        assertEquals("https://example.org/page", started.getStringExtra("ACTIVITY_WEB_VIEW_URL"))
        assertEquals(1, opened.size)
    }
}
