/*
 * Shows a web page in a full-screen WebView. The toolbar's back arrow leaves the screen, the title
 * comes from the login config, and the URL is read from the starting intent's URL_SELSATRA_X
 * extra.
 */
package me.fenveto.core_selsatra.kotlin.selsatra_x.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigLogin

/** The SelsatraX web app (welcome button, menu item `://selsatra-x`): the page of extra URL_SELSATRA_X. */
class SelsatraXActivity : BaseActivityKt(R.layout.login_activity_web_view) {

    override fun providePresenter() = String.Companion

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // getConfigLogin() may return null, and then the title is left empty.
        findViewById<TextView>(R.id.toolbarTitle).text = ModelConfigLogin.getConfigLogin()?.waButtonName
        findViewById<TextView>(R.id.tvLoading).visibility = View.GONE
        findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps followed links inside this WebView.
            webViewClient = WebViewClient()
            // Without the extra, an empty URL is loaded.
            loadUrl(intent.getStringExtra("URL_SELSATRA_X") ?: "")
        }
    }
}
