/*
 * Binds event link rows: a title, an optional description and a tap that logs analytics and then
 * opens the URL. Items that are not ModelEventLink are left as they are. Paging is forwarded to
 * the presenter, cast to PresenterEventLinksList.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selsatra.links.openUrl

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterActivity
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventLink

class AdapterEventLinks(layoutId: Int, activity: BaseActivity, val chapterIds: String) : BaseAdapterActivity(layoutId, activity) {

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        if (model is ModelEventLink) {
            // The description is hidden only when empty; a whitespace-only description still takes
            // up a visible line.
            holder.findViewById<TextView>(R.id.tvLinkDescription).visibility = if (model.linkDescription.isEmpty()) View.GONE else View.VISIBLE
            holder.findViewById<TextView>(R.id.tvLinkTitle).text = model.linkTitle
            holder.findViewById<TextView>(R.id.tvLinkDescription).text = model.linkDescription
            // Rows with an empty URL have their click listener cleared here.
            if (model.linkUrl.isNotEmpty()) {
                // Analytics is sent with the title, URL and chapterIds before openUrl runs, using
                // the row view's context.
                holder.findViewById<ConstraintLayout>(R.id.clLinkBg).setOnClickListener {
                    AnalyticsEvents.get().eventEventOpenLink(model.linkTitle, model.linkUrl, chapterIds)
                    model.linkUrl.openUrl(holder.findViewById<ConstraintLayout>(R.id.clLinkBg).context)
                }
            } else {
                holder.findViewById<ConstraintLayout>(R.id.clLinkBg).setOnClickListener(null)
            }
        }
    }

    override fun onNexPage(page: Int) {
        (presenter as PresenterEventLinksList).updateListPage(page)
    }


}
