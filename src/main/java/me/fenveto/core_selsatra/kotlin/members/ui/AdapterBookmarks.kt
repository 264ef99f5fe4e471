/*
 * Fills one bookmark row: its title, a linkified HTML excerpt, and a tap handler that opens the
 * bookmarked news item. Row layout and paging come from BaseAdapterActivity. This class adds the
 * row binding and sends page loads to the bookmark list presenter.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selsatra.links.setLinksText
import com.selsatra.links.setListenerClick
import com.selsatra.links.setListenerDeepLink
import com.selsatra.module.utils._base.RxBus

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterActivity
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin._intents.IntentNews
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin.members.data_members.ModelBookmark

import org.sufficientlysecure.htmltextview.HtmlTextView

class AdapterBookmarks(layoutId: Int, activity: BaseActivity, val rxBus: RxBus) : BaseAdapterActivity(layoutId, activity) {

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        // Models that are not ModelBookmark leave the row unchanged.
        if (model is ModelBookmark) {
            holder.findViewById<TextView>(R.id.tvTitle).text = model.newsTitle
            holder.findViewById<HtmlTextView>(R.id.tvDetail)
                .setLinksText(model.newsText, 330).setListenerDeepLink { uri, context ->
                    context.openDeepLink(uri)
                }.setListenerClick {
                    // A tap on the excerpt outside a link is passed to the row, so text and row
                    // open the same news item, while taps on links open a deep link instead.
                    holder.findViewById<ConstraintLayout>(R.id.itemBlock).performClick()
                }
            holder.findViewById<ConstraintLayout>(R.id.itemBlock).setOnClickListener {
                // A null threadMenuId is passed as an empty string.
                it.context.startActivity(IntentNews.view(it.context, model.threadMenuId ?: "", model.id, true, true, true, true, true))
            }
        }
    }

    /**
     * This assumes the presenter is a PresenterBookmarkList; any other type throws
     * ClassCastException here.
     */
    override fun onNexPage(page: Int) {
        (presenter as PresenterBookmarkList).updateListPage(page)
    }
}
