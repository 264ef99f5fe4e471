/*
 * Draws the badge strip at the top of a news row. A non-empty sponsor name takes priority and
 * shows a star icon, an arrow tinted with badgeSponsoredBackground, and text built from
 * news_sponsored. Otherwise a pinToTop value of exactly "1" shows the pin icon and the pinned text
 * in badgePinBackground colours. Any other value leaves the block hidden. In both shown cases the
 * star or pin icon is tinted white.
 */
package me.fenveto.core_selsatra.kotlin.news.utils

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.news.ui.AdapterNews

internal fun AdapterNews.onBindSponsor(holder: View, sponsor: String, pinToTop: String) {
    // Hiding first matters for recycled rows: without it, an entry with neither sponsor nor pin
    // would keep the badge of the entry bound before it.
    holder.findViewById<ConstraintLayout>(R.id.clSponsoredBlock).visibility = View.GONE
    if (sponsor.isNotEmpty()) {
        holder.findViewById<ConstraintLayout>(R.id.clSponsoredBlock).visibility = View.VISIBLE
        holder.findViewById<ConstraintLayout>(R.id.clSponsored).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.badgeSponsoredBackground))
        holder.findViewById<ImageView>(R.id.imSponsoredArrow).setImageResource(R.drawable.news_sponsored_arrow)
        holder.findViewById<ImageView>(R.id.imSponsored).setImageResource(R.drawable.news_star)
        holder.findViewById<ImageView>(R.id.imSponsored).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite))
        holder.findViewById<ImageView>(R.id.imSponsoredArrow).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.badgeSponsoredBackground))
        // The sponsor name fills the format argument of news_sponsored.
        holder.findViewById<TextView>(R.id.tvSponsored).text = context.getString(R.string.news_sponsored, sponsor)
    } else if (pinToTop == "1") {
        holder.findViewById<ConstraintLayout>(R.id.clSponsoredBlock).visibility = View.VISIBLE
        holder.findViewById<ConstraintLayout>(R.id.clSponsored).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.badgePinBackground))
        holder.findViewById<ImageView>(R.id.imSponsoredArrow).setImageResource(R.drawable.news_pinned_arrow)
        // Unlike the sponsored arrow, the pin arrow's tint passes SRC_ATOP mode explicitly.
        holder.findViewById<ImageView>(R.id.imSponsoredArrow).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.badgePinBackground), PorterDuff.Mode.SRC_ATOP)
        holder.findViewById<ImageView>(R.id.imSponsored).setImageResource(R.drawable.news_img_pin)
        holder.findViewById<ImageView>(R.id.imSponsored).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite))
        holder.findViewById<TextView>(R.id.tvSponsored).text = context.getString(R.string.news_pinned_post)
    }
}
