/*
 * Binds partner rows (logo, name, description, location) for a list shown in an activity, and asks
 * the presenter for further pages. Tapping a row or plain text in its description opens the
 * partner's detail screen with the partner id and the chapterIds given to the constructor. Paging
 * needs the presenter to be a PresenterEventPartnerList.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.selsatra.links.setListenerClick
import com.selsatra.links.setListenerDeepLink
import com.selsatra.links.setLinksText

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterActivity
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin._intents.IntentEvents
import me.fenveto.core_selsatra.kotlin._intents.viewPartner
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventPartner

import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * chapterIds is passed unchanged to every partner detail screen opened from this list.
 */
class AdapterPartner(layoutRes: Int, activity: BaseActivity, val chapterIds: String) : BaseAdapterActivity(layoutRes, activity) {

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        when (model) {
            is ModelEventPartner -> {
                BaseGlide.loadImage(holder.context, model.logo).into(holder.findViewById<ImageView>(R.id.ivPartnerLogo))
                // The name colour comes from the configured usernameCategoryTitle colour.
                holder.findViewById<TextView>(R.id.tvPartnerName).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.usernameCategoryTitle))
                holder.findViewById<TextView>(R.id.tvPartnerName).text = model.name.trim()
                holder.findViewById<HtmlTextView>(R.id.partnerDesc).text = model.briefDescription
                // Deep links in the description open through openDeepLink, and other taps are
                // passed on to the row's click view so they open the partner.
                holder.findViewById<HtmlTextView>(R.id.partnerDesc)
                        .setLinksText(model.briefDescription, 330)
                        .setListenerDeepLink{uri, context -> context.openDeepLink(uri)}
                        .setListenerClick{holder.findViewById<View>(R.id.click).performClick()}

                holder.findViewById<TextView>(R.id.tvPartnerLocation).text = model.location.trim()
                // The pin icon is hidden when the location is empty, and the location text itself
                // is always set.
                holder.findViewById<AppCompatImageView>(R.id.ivLocationPin).visibility = when (model.location.isEmpty()) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }

                // Opens the partner detail screen with this partner's id.
                holder.findViewById<View>(R.id.click).setOnClickListener {
                    it.context.startActivity(IntentEvents.viewPartner(it.context, model.id, chapterIds))
                }
            }
        }
    }

    /**
     * Passes the page number to the presenter, and the cast throws if the presenter has any other
     * type.
     */
    override fun onNexPage(page: Int) {
        (presenter as PresenterEventPartnerList).updateListPage(page)
    }
}
