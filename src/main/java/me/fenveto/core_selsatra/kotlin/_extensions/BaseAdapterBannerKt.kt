/*
 * Binds one banner model onto an already inflated banner view. It loads the image, shows the title
 * and description according to the banner type, and sets up or clears the click area. Every branch
 * sets both the shown and the hidden state, so a view that is bound again keeps nothing from its
 * earlier banner.
 */
package me.fenveto.core_selsatra.kotlin._extensions

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selsatra.links.openUrl
import com.selsatra.module.utils._extensions.addRipple
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterBanner
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelBanner

fun BaseAdapterBanner.Companion.onBindView(holder: View, model: ModelBanner) {
    BaseGlide.loadResize(holder.context, model.content)
        .placeholder(R.drawable.banner_loader)
        .into(holder.findViewById<ImageView>(R.id.bannerImage))
    // The title shows only for type "2" with a non-empty title, and every other type hides it.
    if(model.type == "2") {
        holder.findViewById<TextView>(R.id.bannerTitle).visibility = if(model.title.isEmpty()) View.GONE else View.VISIBLE
        holder.findViewById<TextView>(R.id.bannerTitle).text = model.title
    }else {
        holder.findViewById<TextView>(R.id.bannerTitle).visibility = View.GONE
    }

    // The description shows for types "2" and "3" when it is non-empty. For example, a type "3"
    // banner can show a description but never a title.
    if(model.type == "2" || model.type == "3") {
        holder.findViewById<TextView>(R.id.bannerDesc).visibility = if(model.description.isEmpty()) View.GONE else View.VISIBLE
        holder.findViewById<TextView>(R.id.bannerDesc).text = model.description
    }else {
        holder.findViewById<TextView>(R.id.bannerDesc).visibility = View.GONE
    }


    // A link counts only when it is non-empty and, after trimming, differs from the shared
    // placeholder constant. In that case the click area gets a ripple and opens the url when
    // tapped.
    if(model.clickUrl.isNotEmpty() && model.clickUrl.trim() != StaticVariable.LINK_THAT_DOES_NOT_WORK) {
        holder.findViewById<View>(R.id.bannerClick).addRipple()
        holder.findViewById<View>(R.id.bannerClick).setOnClickListener {
            model.clickUrl.openUrl(it.context)
        }
    }else {
        // Without a usable link, the background is reset to transparent and the listener is
        // removed, so taps do nothing.
        holder.findViewById<View>(R.id.bannerClick).setBackgroundColor(Color.TRANSPARENT)
        holder.findViewById<View>(R.id.bannerClick).setOnClickListener(null)
    }
}
