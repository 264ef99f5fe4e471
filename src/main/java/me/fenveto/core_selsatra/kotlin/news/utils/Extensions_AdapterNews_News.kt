/*
 * Binds one news post into its row view by delegating user, sponsor, files, media, tags, buttons,
 * link card and info text to the other AdapterNews extensions, then setting the title and HTML
 * body itself. In list mode the body is capped at LIST_VIEW_MAX_LINES with a "Show More" line.
 * Tapping the body or the block opens the post's detail screen, then bumps the local view count
 * and rebinds the info text so the row shows it at once. Outside list mode the body gets a white
 * background and no cap or tap handling.
 */
package me.fenveto.core_selsatra.kotlin.news.utils

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selsatra.gen_models.isUserHidden
import com.selsatra.links.setLinksText
import com.selsatra.links.setListenerClick
import com.selsatra.links.setListenerDeepLink
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin._intents.IntentNews
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterNews
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.ui.AdapterNews

import org.sufficientlysecure.htmltextview.HtmlTextView

const val END_OF_THE_TEXT_SYMBOL = "... Show More"
/**
 * Line cap for the body in list mode; a body laid out with more lines is cut to this many with an
 * ellipsis and gets the Show More line.
 */
const val LIST_VIEW_MAX_LINES = 5

fun AdapterNews.onBindViewNews(
    holder: View,
    model: ModelNewsFeed,
    enableAllComment: Boolean,
    enableLikesButton: Boolean,
    displayViews: Boolean,
    displayLikes: Boolean,
    displayCommentsCount: Boolean,
    presenter: CommonPresenterNews,
    onVimeoFullScreenClickListener: AdapterNews.OnVimeoFullScreenClickListener?,
    onImageClickListener: AdapterNews.OnImageClickListener?
) {
    holder.visibility = View.VISIBLE
    onBindUser(
        holder, model.user.id, model.user.logo,
        model.user.visibleUsername,
        model.user.secondProfileRow, model.newsDate,
        model.user.isUserHidden()
    )
    onBindSponsor(holder, model.sponsoredBy, model.pinToTop)
    onBindFiles(holder, model.uploads, model.id)
    onBindImageVideo(holder, model, onVimeoFullScreenClickListener, onImageClickListener)
    onBindTags(holder, model, presenter)
    onBindButtons(holder, model, enableAllComment,
        enableLikesButton, displayViews, displayLikes, displayCommentsCount
    )
    onBindLinks(holder, model)
    onBindInfoText(holder, model, enableAllComment,
        displayViews, displayLikes, displayCommentsCount, presenter
    )

    holder.tvNewsTitle.text = model.newsTitle.trim()

    // Reset before the posted check so a recycled view doesn't keep a stale "Show More" or line
    // cap.
    holder.showMore.visibility = View.GONE
    holder.tvNewsHtml.maxLines = Int.MAX_VALUE

    // Renders the HTML body with clickable links; deep links are passed to openDeepLink.
    holder.tvNewsHtml
        .setLinksText(model.newsText)
        .setListenerDeepLink { uri, context -> context.openDeepLink(uri) }

    if (presenter.isList()) {
        // Line count is only known after layout, so the "Show More" check runs posted
        holder.tvNewsHtml.post {
            // A null layout counts as 0 lines, so no Show More. Because maxLines was reset to
            // Int.MAX_VALUE above, this counts the full text: 8 lines gives 8 > 5, so Show More
            // appears and the view is cut to 5; 5 lines leaves it hidden.
            if ((holder.tvNewsHtml.layout?.lineCount ?: 0) > LIST_VIEW_MAX_LINES) {
                holder.showMore.visibility = View.VISIBLE
                // Colored with the config's cellDetailText, or a fixed fallback hex color when
                // that value or the config is missing.
                val textShowMore = "<font color='${ModelConfigColor.getConfigColor()?.cellDetailText ?: "#9b9b9b"}'>${END_OF_THE_TEXT_SYMBOL}</font>"
                holder.showMore
                    .setLinksText(textShowMore)
                    .setListenerDeepLink { uri, context -> context.openDeepLink(uri) }
                // A tap on Show More is forwarded to the body so it reaches the same
                // detail-opening handler.
                holder.showMore.setOnClickListener { holder.tvNewsHtml.performClick() }
            } else {
                holder.showMore.visibility = View.GONE
            }
            // The cap is applied after the count in both branches; applying it first would limit
            // the count itself to at most 5 and Show More could never appear.
            holder.tvNewsHtml.maxLines = LIST_VIEW_MAX_LINES
            holder.tvNewsHtml.ellipsize = TextUtils.TruncateAt.END
        }

        holder.tvNewsHtml.setListenerClick {
            holder.context.startActivity(
                IntentNews.view(
                    holder.context,
                    model.threadMenuId,
                    model.id,
                    enableAllComment,
                    enableLikesButton,
                    displayViews,
                    displayLikes,
                    displayCommentsCount
                )
            )
            // viewsCount is a String, so it is parsed, bumped and stored back ("12" becomes "13");
            // the rebind then shows the new count in this row.
            model.viewsCount = (model.viewsCount.toInt() + 1).toString()
            onBindInfoText(holder, model, enableAllComment,
                displayViews, displayLikes, displayCommentsCount, presenter
            )
        }
    } else {
        // Outside list mode the body is shown in full on a white background with no tap handler.
        holder.tvNewsHtml.setBackgroundColor(Color.WHITE)
    }

    // Empty title or text hides its view; the setters above still ran, so the views hold the empty
    // values.
    holder.tvNewsTitle.visibility = if (model.newsTitle.isNotEmpty()) View.VISIBLE else View.GONE
    holder.tvNewsHtml.visibility = if (model.newsText.isNotEmpty()) View.VISIBLE else View.GONE

    // The whole block opens the detail screen the same way as a tap on the body, with the same
    // local view count bump.
    if (presenter.isList()) {
        holder.clBlock.setOnClickListenerFixDouble {
            holder.context.startActivity(
                IntentNews.view(holder.context, model.threadMenuId, model.id, enableAllComment,
                    enableLikesButton, displayViews, displayLikes, displayCommentsCount
                )
            )
            model.viewsCount = (model.viewsCount.toInt() + 1).toString()
            onBindInfoText(holder, model, enableAllComment,
                displayViews, displayLikes, displayCommentsCount, presenter
            )
        }
    }
}
/**
 * Each accessor calls findViewById on every access; none is cached.
 */
private val View.tvNewsTitle: TextView get() = findViewById(R.id.tvNewsTitle)
private val View.showMore: HtmlTextView get() = findViewById(R.id.showMore)
private val View.tvNewsHtml: HtmlTextView get() = findViewById(R.id.tvNewsHtml)
private val View.clBlock: ConstraintLayout get() = findViewById(R.id.clBlock)
