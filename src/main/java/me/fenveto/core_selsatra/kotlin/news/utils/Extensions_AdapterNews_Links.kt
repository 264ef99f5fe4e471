/*
 * Binds the link-preview card of a news row: the card shows the link's host and opens the link on
 * tap. Its title and icon come from a file-type icon, from CACHE_LINKS, or from a hidden WebView
 * that loads the page. The WebView's chrome client writes the page title and favicon into the row
 * and into CACHE_LINKS, so later binds of the same URL skip the load. The WebView client pauses
 * any media once loading ends.
 */
package me.fenveto.core_selsatra.kotlin.news.utils

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.selsatra.links.isFileByExtension
import com.selsatra.links.openUrl
import com.selsatra.links.components.MimeTypes
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.ui.AdapterNews

// Link preview (page title and icon) per URL, filled once the page has been loaded
val CACHE_LINKS = HashMap<String, HashMap<String, Any>>()

/**
 * Called from onBindViewNews for every post; the whole card is hidden when newsLink is empty.
 */
fun AdapterNews.onBindLinks(holder: View, model: ModelNewsFeed) {
    holder.cvNewsLink.visibility = if (model.newsLink.isNotEmpty()) View.VISIBLE else View.GONE

    holder.clNewsLink.setOnClickListenerFixDouble {
        AnalyticsEvents.get().eventNewsFeedClickLineNewsPost(model.newsTitle, model.chapterId)
        model.newsLink.openUrl(it.context)
    }

    holder.tvNewsLink.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.link))
    holder.tvNewsLink.text = Uri.parse(model.newsLink).host
    // Title and icon start hidden on every bind so a recycled row never keeps the preview of its
    // previous link.
    holder.imNewsLink.visibility = View.GONE
    holder.tvNewsLinkTitle.visibility = View.GONE
    // Dropping the old chrome client stops an icon callback from a page loaded for this view's
    // earlier item from writing that item's title and icon into this row.
    holder.wvNewsLink.setWebChromeClient(null)

    // Links to files get a static icon chosen by extension from MimeTypes and no page load.
    if (model.newsLink.isFileByExtension()) {
        holder.imNewsLink.setImageResource(MimeTypes.getIconUrlByExtension(model.newsLink))
        return
    }

    if (CACHE_LINKS.containsKey(model.newsLink)) {
        // The !! holds because containsKey was just checked; the casts rely on the "title" String
        // and "image" Bitmap entry shape written in onReceivedIcon.
        holder.imNewsLink.setImageBitmap(CACHE_LINKS[model.newsLink]!!["image"] as Bitmap)
        holder.tvNewsLinkTitle.text = CACHE_LINKS[model.newsLink]!!["title"] as String
        holder.tvNewsLinkTitle.visibility = View.VISIBLE
        holder.imNewsLink.visibility = View.VISIBLE
        return
    }

    holder.wvNewsLink.settings.setSupportMultipleWindows(true)
    // JavaScript must be on for the javascript: pause script in onPageFinished to run.
    holder.wvNewsLink.settings.javaScriptEnabled = true

    holder.wvNewsLink.setWebChromeClient(object : WebChromeClient() {
        // Runs only when the page supplies a favicon; pages without one leave the title and icon
        // hidden and are never cached, so each bind loads them again.
        override fun onReceivedIcon(view: WebView, icon: Bitmap) {
            holder.tvNewsLinkTitle.visibility = View.VISIBLE
            holder.imNewsLink.visibility = View.VISIBLE
            holder.tvNewsLinkTitle.text = view.title
            holder.imNewsLink.setImageBitmap(icon)
            CACHE_LINKS[model.newsLink] = hashMapOf("title" to view.title!!, "image" to icon)
        }
    })

    holder.wvNewsLink.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Stop any video or audio the hidden preview page may start playing
            view?.loadUrl("javascript:(function() { " +
                    "var videos = document.querySelectorAll('video');" +
                    "for (var i = 0; i < videos.length; i++) {" +
                    " videos[i].pause(); " +
                    "}" +
                    "var audios = document.querySelectorAll('audio');" +
                    "for (var i = 0; i < audios.length; i++) {" +
                    " audios[i].pause(); " +
                    "}" +
                    "})()")
        }
        // Returning false keeps redirects and navigations inside this WebView instead of handing
        // them to another app.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return false
        }
    }
    holder.wvNewsLink.loadUrl(model.newsLink)
}
/**
 * Each accessor looks the view up with findViewById on every access; none is cached.
 */
private val View.wvNewsLink: WebView get() = findViewById(R.id.wvNewsLink)
private val View.tvNewsLinkTitle: TextView get() = findViewById(R.id.tvNewsLinkTitle)
private val View.tvNewsLink: TextView get() = findViewById(R.id.tvNewsLink)
private val View.imNewsLink: ImageView get() = findViewById(R.id.imNewsLink)
private val View.clNewsLink: ConstraintLayout get() = findViewById(R.id.clNewsLink)
private val View.cvNewsLink: CardView get() = findViewById(R.id.cvNewsLink)
