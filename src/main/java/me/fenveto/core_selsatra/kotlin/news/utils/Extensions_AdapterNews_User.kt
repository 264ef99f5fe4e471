/*
 * Fills a news item's author header inside the given row view: avatar, post time, name and company
 * with colours from the colour config, and a tap handler on the header block that opens the member
 * screen for id. Every view is looked up from holder on each call, so a recycled row is fully
 * rebound.
 */
package me.fenveto.core_selsatra.kotlin.news.utils

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble

import de.hdodenhof.circleimageview.CircleImageView

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

fun onBindUser(holder: View, id: String, logo: String, name: String, company: String, date: String = "", isHidden: Boolean) {
    BaseGlide.loadUser(holder.context, logo).into(holder.findViewById<CircleImageView>(R.id.ivUserIcon))
    // An empty date hides the time label. Otherwise date must be a numeric string, because toLong
    // throws on anything else.
    if (date.isEmpty()) {
        holder.findViewById<TextView>(R.id.tvUserTime).visibility = View.GONE
    } else {
        holder.findViewById<TextView>(R.id.tvUserTime).visibility = View.VISIBLE
        holder.findViewById<TextView>(R.id.tvUserTime).text = HelperDate.getTimeAgo(date.toLong())
    }

    holder.findViewById<TextView>(R.id.tvUserName).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.usernameCategoryTitle))
    holder.findViewById<TextView>(R.id.tvUserName).text = name
    holder.findViewById<TextView>(R.id.tvUserCompany).text = company
    holder.findViewById<TextView>(R.id.tvUserCompany).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.companyPositionLarge))
    holder.findViewById<TextView>(R.id.tvUserName).visibility = if(name.isEmpty()) View.GONE else View.VISIBLE
    holder.findViewById<TextView>(R.id.tvUserCompany).visibility = if(company.isEmpty()) View.GONE else View.VISIBLE

    // The listener is replaced on every bind, so a recycled row opens the member for its latest
    // id. When isHidden is true, the tap does nothing.
    holder.findViewById<ConstraintLayout>(R.id.clUserBlock).setOnClickListenerFixDouble {
        if(!isHidden) {
            it.context.startActivity(IntentMembers.view(it.context, id))
        }
    }
}
