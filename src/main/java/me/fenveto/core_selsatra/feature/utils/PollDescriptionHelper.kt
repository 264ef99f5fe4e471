/*
 * Renders a news item's HTML text into a holder view and sends taps on links inside the text to
 * deep-link handling. When the presenter is a news presenter in list mode, the text is clamped
 * after layout and tapping it opens the item's detail screen. Otherwise the text only gets a white
 * background. setLines runs through post so that the laid-out line count is known before it
 * decides whether to show the separate "Show More" view.
 */
package me.fenveto.core_selsatra.feature.utils

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.selsatra.links.setListenerClick
import com.selsatra.links.setListenerDeepLink
import com.selsatra.links.setLinksText
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BasePresenter
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin._intents.IntentNews
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterNews
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.ui.AdapterNews
import me.fenveto.core_selsatra.kotlin.news.utils.LIST_VIEW_MAX_LINES
import org.sufficientlysecure.htmltextview.HtmlTextView

fun setPollDescription(holder: View, model: ModelNewsFeed, presenter: BasePresenter<*>?, adapterNews: AdapterNews) {
    val textView = holder.findViewById<HtmlTextView>(R.id.tvNewsHtml)
    textView.setLinksText(model.newsText).setListenerDeepLink { uri, context ->
        context.openDeepLink(uri)
    }

    if (presenter is CommonPresenterNews && presenter.isList()) {
        // Posted because the layout is null until the view has been measured; a null layout counts
        // as 0 lines, which would hide Show More.
        textView.post { setLines(textView, holder) }
        textView.setListenerClick {
            // Passes the adapter's display flags, so the detail screen uses the same like, view
            // and comment settings as the list.
            textView.context.startActivity(IntentNews.view(textView.context, model.threadMenuId, model.id,
                    adapterNews.enableAllComment, adapterNews.enableLikesButton,
                    adapterNews.displayViews, adapterNews.displayLikes, adapterNews.displayCommentsCount))
        }
    } else {
        textView.setBackgroundColor(Color.WHITE)
    }

}

// Collapses long text to five lines and shows the "Show More" link when it overflows
private fun setLines(textView: HtmlTextView, holder: View) {
    // Counted before maxLines is applied below, so it reflects the full text; with a limit of 5
    // and 7 laid-out lines, the link is shown.
    if ((textView.layout?.lineCount ?: 0) > LIST_VIEW_MAX_LINES) {
        // Uses the configured detail-text color, and falls back to the fixed hex when the config
        // or that field is null.
        val appColor = ModelConfigColor.getConfigColor()?.cellDetailText
        val color = appColor ?: "#9b9b9b"
        val html = ("<font color='"
                + color + "'>"
                + "... Show More</font>")

        val showMoreText = holder.findViewById<HtmlTextView>(R.id.showMore)
        showMoreText.visibility = View.VISIBLE
        showMoreText.setLinksText(html).setListenerDeepLink { uri, context -> context.openDeepLink(uri) }
        // findViewById matches the text view's own id and returns the text view itself, so tapping
        // Show More fires the same click as tapping the text.
        showMoreText.setOnClickListener { textView.findViewById<HtmlTextView>(R.id.tvNewsHtml).performClick() }
    } else {
        // Hidden explicitly in the short case so that a link shown earlier does not stay visible.
        holder.findViewById<HtmlTextView>(R.id.showMore).visibility = View.GONE
    }
    // Clamping applies in both branches; only the visibility of the link depends on the line
    // count.
    textView.setMaxLines(LIST_VIEW_MAX_LINES)
    textView.setEllipsize(TextUtils.TruncateAt.END)
}
