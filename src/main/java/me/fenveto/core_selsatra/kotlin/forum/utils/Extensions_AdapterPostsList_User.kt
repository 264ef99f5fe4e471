/*
 * Binds the user header of a post row from plain strings: the avatar is loaded through BaseGlide,
 * and the row shows the name, company and an optional relative time. Name and company colors come
 * from the config. Tapping the block opens that member's screen.
 */
package me.fenveto.core_selsatra.kotlin.forum.utils

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import me.fenveto.core_selsatra.kotlin.forum.ui.AdapterPostsList

fun AdapterPostsList.onBindUser(holder: View, id: String, logo: String, name: String, company: String, date: String = "") {
    BaseGlide.loadUser(holder.context, logo).into(holder.findViewById<CircleImageView>(R.id.ivUserIcon))
    holder.findViewById<TextView>(R.id.tvUserName).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.usernameCategoryTitle))
    // An empty date hides the time. Any other value must be numeric, because toLong throws
    // NumberFormatException otherwise, and it is then shown as a relative time by
    // HelperDate.getTimeAgo.
    if (date.isEmpty()) {
        holder.findViewById<TextView>(R.id.tvUserTime).visibility = GONE
    } else {
        holder.findViewById<TextView>(R.id.tvUserTime).visibility = VISIBLE
        holder.findViewById<TextView>(R.id.tvUserTime).text = HelperDate.getTimeAgo(date.toLong())
    }
    holder.findViewById<TextView>(R.id.tvUserName).text = name
    holder.findViewById<TextView>(R.id.tvUserCompany).text = company
    holder.findViewById<TextView>(R.id.tvUserCompany).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.companyPositionLarge))
    // An empty name or company hides its view, even though its text was already set above.
    holder.findViewById<TextView>(R.id.tvUserName).visibility = if (name.isEmpty()) GONE else VISIBLE

    holder.findViewById<TextView>(R.id.tvUserCompany).visibility = if (company.isEmpty()) GONE else VISIBLE

    // The click opens the member screen for id, using the clicked view's context.
    holder.findViewById<ConstraintLayout>(R.id.clUserBlock).setOnClickListenerFixDouble { v ->
        v.context.startActivity(IntentMembers.view(v.context, id))
    }
}
