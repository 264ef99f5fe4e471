/*
 * Fills a post row's info line with its view count and reply count, each formatted through a
 * plural resource and joined by a bullet separator.
 */
package me.fenveto.core_selsatra.kotlin.forum.utils

import android.view.View
import android.widget.TextView

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost
import me.fenveto.core_selsatra.kotlin.forum.ui.AdapterPostsList

fun AdapterPostsList.onBindInfoText(holder: View, model: ModelPost) {
    // Each count is cast to Int, and that value both picks the plural form and fills that string's
    // placeholder.
    holder.findViewById<TextView>(R.id.tvForumPostInfo).text = "${context.resources.getQuantityString(R.plurals.common_plurals_views, model.viewsCount.toInt(), model.viewsCount.toInt())}  •  ${context.resources.getQuantityString(R.plurals.common_replies_all_caps_views, model.commentCount.toInt(), model.commentCount.toInt())}"
}
