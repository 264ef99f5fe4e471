package com.selsatra.links.components

import android.app.Activity
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selsatra.links.isFileByExtension
import com.selsatra.links.openUrl

/**
 * Web pages load in the view; other links (deep links, mail, phone, files) open as [openUrl] opens
 * them. A page that fails to load calls [onReceivedErrorListener].
 */
class WebViewClient(private val activity: Activity,
                    private val onPageFinishedListener: (WebView?, String?) -> Unit,
                    private val onReceivedErrorListener: () -> Unit) : android.webkit.WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.startsWith("http", true) && !url.isFileByExtension()) return false
        url.openUrl(activity)
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) = onPageFinishedListener(view, url)

    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError?) {
        if (request.isForMainFrame) onReceivedErrorListener()
    }
}
