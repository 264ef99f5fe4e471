/*
 * Shows a web page in a WebView under a toolbar titled from the intent extras. onCreate reads the
 * url and title, colors the status bar and both toolbars from the Links colors or resource
 * fallbacks, and then calls initWebView. initWebView configures the WebView settings, installs the
 * components WebViewClient with two callbacks, and starts the load. When the page finishes, the
 * progress bar hides at once and the loading overlay hides 200 ms later. An error shows a toast
 * and closes the screen, and onDestroy destroys the WebView.
 */
package com.selsatra.links

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.selsatra.links.components.WebViewClient
import com.pranavpandey.android.dynamic.toasts.DynamicToast

/**
 * ```
 * You can work with this class itself.
 * Just give the right parameters another (it is optional).
 *
 * Параметра extra:
 *  + ACTIVITY_WEB_VIEW_URL - url from true link
 *  + ACTIVITY_WEB_VIEW_TITLE - title from true link
 *
 * Особенности:
 *  - для индикации загрузки используется прогресс бар
 *  - кнопка назад реализована
 *  - загрузка и вывод ошибки реализованы
 * ```
 */
class ActivityWebView : AppCompatActivity() {

    /**
     * Both toolbars receive the same title, colors and close action, so the loading bar matches
     * the final one.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_web_view)
        super.onCreate(savedInstanceState)

        // Parameters ---------------------------------------------------------------------------------------------------------------

        val url = intent.getStringExtra(ACTIVITY_WEB_VIEW_URL) ?: ""
        // A missing title becomes empty text in both toolbars.
        val title = intent.getStringExtra(ACTIVITY_WEB_VIEW_TITLE) ?: ""

        // Customization of element view --------------------------------------------------------------------------------------------

        findViewById<Toolbar>(R.id.toolbar)?.let {
            // The status bar takes the toolbar background color, using the same 0-means-unset
            // fallback.
            window.statusBarColor = if (Links.COLOR_BG_TOOLBAR != 0) Links.COLOR_BG_TOOLBAR else ContextCompat.getColor(this, R.color.libColorAppBarBgChrome)
            findViewById<TextView>(R.id.toolbarTitle).text = title
            findViewById<TextView>(R.id.toolbarTitle).setTextColor(if (Links.COLOR_TITLE_TOOLBAR != 0) Links.COLOR_TITLE_TOOLBAR else ContextCompat.getColor(this, R.color.libTextAppBarTitle))
            it.setBackgroundColor(if (Links.COLOR_BG_TOOLBAR != 0) Links.COLOR_BG_TOOLBAR else ContextCompat.getColor(this, R.color.libColorAppBarBgChrome))
            it.setNavigationIcon(R.drawable.common_close)
            it.navigationIcon?.let { icon -> icon.setTint(if (Links.COLOR_ICON_TOOLBAR != 0) Links.COLOR_ICON_TOOLBAR else ContextCompat.getColor(this, R.color.libColorAppBarIcon)) }
            it.setNavigationOnClickListener { onBackPressed() }
        }
        // This is the loading toolbar shown over the page until the overlay hides. It also gets
        // the progress bar tint.
        findViewById<Toolbar>(R.id.toolbarLoading)?.let {
            findViewById<TextView>(R.id.toolbarLoadingTitle).text = title
            findViewById<TextView>(R.id.toolbarLoadingTitle).setTextColor(if (Links.COLOR_TITLE_TOOLBAR != 0) Links.COLOR_TITLE_TOOLBAR else ContextCompat.getColor(this, R.color.libTextAppBarTitle))
            findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList = ColorStateList.valueOf(if (Links.COLOR_ICON_TOOLBAR != 0) Links.COLOR_ICON_TOOLBAR else ContextCompat.getColor(this, R.color.libColorAppBarIcon))
            it.setBackgroundColor(if (Links.COLOR_BG_TOOLBAR != 0) Links.COLOR_BG_TOOLBAR else ContextCompat.getColor(this, R.color.libColorAppBarBgChrome))
            it.setNavigationIcon(R.drawable.common_close)
            it.navigationIcon?.let { icon -> icon.setTint(if (Links.COLOR_ICON_TOOLBAR != 0) Links.COLOR_ICON_TOOLBAR else ContextCompat.getColor(this, R.color.libColorAppBarIcon)) }
            it.setNavigationOnClickListener { onBackPressed() }
        }

        // Init WebView --------------------------------------------------------------------------------------------------------------

        initWebView(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(url: String) {
        // If the layout has no WebView, nothing is configured or loaded.
        findViewById<WebView>(R.id.webView)?.let { wv ->
            wv.settings.domStorageEnabled = true
            wv.settings.javaScriptEnabled = true
            wv.settings.allowFileAccess = true
            // Pinch zoom stays enabled through the built-in controls, while the on-screen zoom
            // buttons are hidden.
            wv.settings.displayZoomControls = false
            wv.settings.builtInZoomControls = true
            wv.settings.setSupportZoom(true)
            // Both callbacks touch views, so they rely on WebViewClient invoking them on the main
            // thread.
            wv.webViewClient = WebViewClient(this,
                onPageFinishedListener = { _, _ ->
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    Handler().postDelayed({
                        // The overlay hides 200 ms after the page finishes, and only after the
                        // progress bar is already gone.
                        Handler(Looper.getMainLooper()).post {
                            findViewById<View>(R.id.vLoading).visibility = View.GONE
                        }
                    }, 200L)
                }, onReceivedErrorListener = {
                    DynamicToast.makeError(this, resources.getString(R.string.error_open_url)).show()
                    onBackPressed()
                })
            // The load starts only after the client is installed, so the finish and error
            // callbacks fire for this first load.
            wv.loadUrl(url)
        }
    }

    /**
     * super.onDestroy runs first, then the WebView is destroyed to release its resources. Nothing
     * may use it after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<WebView>(R.id.webView)?.let { it.destroy() }
    }

}
