/*
 * Runs an OAuth login page inside a WebView. The toolbar is styled from the color config, and all
 * WebView cache, database files and cookies are wiped before anything loads. JavaScript and DOM
 * storage are then enabled, and the page is loaded from the configured "url" base plus an "oauth"
 * path carrying the device's ANDROID_ID. Every navigation the page makes goes through openDeepLink
 * first. A URL that resolves to an app intent starts that screen and closes this one; any other
 * URL loads in the same WebView. The page start and finish callbacks toggle the loading
 * indicators.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.selsatra.links.components.DeepLinking
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._extensions.Conf
import me.fenveto.core_selsatra.kotlin._extensions.ContextStatic
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityWebViewOauth : BaseActivityKt(R.layout.login_activity_web_view) {

    override fun providePresenter() = String.Companion

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(savedInstanceState: Bundle?) {
        val toolbarTitle = findViewById<TextView>(R.id.toolbarTitle)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val webView = findViewById<WebView>(R.id.webView)

        toolbarTitle.setText(R.string.other_login_title)
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))

        // Clearing the cache, the two WebView database files and all cookies before the first load
        // keeps the previous session's login state out of this one.
        webView.clearCache(true)
        deleteDatabase("webview.db")
        deleteDatabase("webviewCache.db")
        CookieManager.getInstance().removeAllCookies(null)

        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.allowFileAccess = true
        webView.settings.displayZoomControls = false
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)
        // setInitialScale takes a percentage, so 250 opens the page at 2.5x zoom.
        webView.setInitialScale(250)
        val android_id = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID)
        // No separator is inserted, so the configured base must end in "/"; a base ending in "/"
        // yields that base followed by "oauth?device-id=" and the id.
        val url2 =
                Conf.getConf(resources, "url", ContextStatic.isDebug(this)) +
                "oauth?device-id=" +
                android_id
        webView.loadUrl(String.format(url2, Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)))
        // The indicators show right away; the client below hides them once a page finishes and
        // shows them again whenever a new page starts.
        stateProgressBar(true)
        webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!openDeepLink(url))
                    view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                stateProgressBar(true)
            }

            override fun onPageFinished(view: WebView, url: String) {
                stateProgressBar(false)
            }
        }
    }

    /**
     * The progress bar uses INVISIBLE, which keeps its layout space, while the label uses GONE,
     * which removes it.
     */
    private fun stateProgressBar(state: Boolean) {
        findViewById<ProgressBar>(R.id.progressBar).visibility = if (state) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.tvLoading).visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * Returns true only when IntentOpenDeepLink yields an intent. That intent is started and this
     * activity finished, so the login page drops off the back stack. A null intent returns false
     * and the caller loads the URL itself.
     */
    private fun openDeepLink(deeplink: String): Boolean {
        val intent = IntentOpenDeepLink.getIntent(context, DeepLinking.getUri(deeplink))
        intent?.let {
            startActivity(it)
            finish()
            return true
        }
        return false
    }
}
