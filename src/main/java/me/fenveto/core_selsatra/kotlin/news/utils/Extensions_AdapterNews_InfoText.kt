/*
 * Fills the stats line of a news item with its view, like and comment counts. Each part is
 * included only when its count string is non-empty and its display flag is on. Comments also
 * require allowComments not equal to "0" and enableAllComment. The non-empty parts are joined with
 * a bullet separator. For example, views and comments present with likes hidden give "views text
 * •  comments text", with no stray separator.
 */
package me.fenveto.core_selsatra.kotlin.news.utils

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._intents.IntentCommon
import me.fenveto.core_selsatra.kotlin._intents.listUsersFull
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterNews
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.ui.AdapterNews
import me.fenveto.core_selsatra.kotlin.other.base.MEMBERS_SECTION_IS_VISIBLE

fun AdapterNews.onBindInfoText(holder: View, model: ModelNewsFeed, enableAllComment: Boolean, displayViews: Boolean, displayLikes: Boolean, displayCommentsCount: Boolean, presenter: CommonPresenterNews?) {
    // Each count string is parsed with toInt twice, once to pick the plural form and once as the
    // format argument.
    val textViews = if (model.viewsCount.isNotEmpty() && displayViews)
        context.resources.getQuantityString(R.plurals.common_plurals_views, model.viewsCount.toInt(), model.viewsCount.toInt()) else ""
    val textLikes = if (model.upvoteCount.isNotEmpty() && displayLikes)
        context.resources.getQuantityString(R.plurals.common_plurals_likes, model.upvoteCount.toInt(), model.upvoteCount.toInt()) else ""
    val textComments = if (model.commentCount.isNotEmpty() && model.allowComments != "0" && enableAllComment && displayCommentsCount)
        context.resources.getQuantityString(R.plurals.news_plurals_comments, model.commentCount.toInt(), model.commentCount.toInt()) else ""
    holder.findViewById<TextView>(R.id.tvNewsInfo).text = listOf(textViews, textLikes, textComments).filter { it.isNotEmpty() }.joinToString("  •  ")
    // Only public presenters make the line tappable. The tap opens the full users list for this
    // news id, and MEMBERS_SECTION_IS_VISIBLE is checked when the tap happens, not at bind time.
    if (presenter?.isPublic() == true) {
        holder.findViewById<TextView>(R.id.tvNewsInfo).setOnClickListenerFixDouble {
            if (MEMBERS_SECTION_IS_VISIBLE) {
                it.context.startActivity(IntentCommon.listUsersFull(it.context, model.id, "TYPE_NEWS"))
            }
        }
    } else {
        // For a null or non-public presenter, the background is set to transparent.
        holder.findViewById<TextView>(R.id.tvNewsInfo).setBackgroundColor(Color.TRANSPARENT)
    }
}
