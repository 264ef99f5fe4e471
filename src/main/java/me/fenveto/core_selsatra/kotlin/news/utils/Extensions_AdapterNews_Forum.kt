/*
 * Binds a forum post in the news feed: it fills the author header, category and text, wires the
 * share button and the tap that opens the post, and shows at most one image preview. The preview
 * comes from the first upload whose URL Images.isImage accepts. The image view's tag records which
 * URL is loading, and the async callbacks compare against it so that a recycled holder is not
 * updated with another post's picture.
 */
package me.fenveto.core_selsatra.kotlin.news.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selsatra.gen_models.isUserHidden
import com.selsatra.images.GladeListener
import com.selsatra.images.Images
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._intents.IntentForum
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin._utils.HelperUtils
import me.fenveto.core_selsatra.kotlin.chat.base.CHAT_IS_SHOW
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedUpload

import mehdi.sakout.fancybuttons.FancyButton

fun onBindViewForum(holder: View, model: ModelNewsFeed) {
    holder.visibility = View.VISIBLE

    onBindUser(holder, model.user.id, model.user.logo, model.user.visibleUsername, model.user.secondProfileRow,  model.created, model.user.isUserHidden)
    holder.findViewById<TextView>(R.id.tvNewsForumCategory).text = model.category.categoryName
    holder.findViewById<TextView>(R.id.tvNewsForumText).text = HelperUtils.getClearTextFromUsers(model.forumText)

    // The share button appears only while CHAT_IS_SHOW is true, and its icon, text and disabled
    // text all take the same configured tint.
    holder.findViewById<FancyButton>(R.id.btnButtonShare).visibility = if(CHAT_IS_SHOW) View.VISIBLE else View.GONE
    holder.findViewById<FancyButton>(R.id.btnButtonShare).iconImageObject.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
    holder.findViewById<FancyButton>(R.id.btnButtonShare).setDisableTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
    holder.findViewById<FancyButton>(R.id.btnButtonShare).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
    holder.findViewById<FancyButton>(R.id.btnButtonShare).setOnClickListenerFixDouble {
        it.context.startActivity(
            IntentSelect.share(it.context, "forum", model.id)
        )
    }

    holder.findViewById<ConstraintLayout>(R.id.clBlock).setOnClickListenerFixDouble {
        it.context.startActivity(
            IntentForum.view(it.context, model.id)
        )
    }

    // This resets the image and its tag before any load starts, so the callbacks of an earlier
    // load for this holder no longer match and do nothing.
    holder.findViewById<ImageView>(R.id.ivNewsForumImageData).setImageResource(0)
    holder.findViewById<ImageView>(R.id.ivNewsForumImageData).setTag(R.id.ivNewsForumImageData, null)
    holder.findViewById<ConstraintLayout>(R.id.clNewsForumImage).visibility = if(model.uploads.isEmpty()) View.GONE else View.VISIBLE

    var isImage = false
    // For example, with uploads [pdf, jpg, png], only the jpg is loaded. The placeholder is set on
    // each pass up to that upload, and the loop stops there.
    for (file: ModelNewsFeedUpload in model.uploads) {
        holder.findViewById<ImageView>(R.id.ivNewsForumImageInfo).setImageResource(R.drawable.forum_default_load)

        if(Images.isImage(file.url)) {
            isImage = true
            // This tag must be set before submit so that both callbacks can tell whether the
            // holder still shows this URL when the load finishes.
            holder.findViewById<ImageView>(R.id.ivNewsForumImageData).setTag(R.id.ivNewsForumImageData, file.url)
            BaseGlide.loadResize(holder.context, file.url).listener(object : GladeListener {
                override fun onLoadFailed() {
                    // On failure, only the info image changes, to the news default image, while
                    // the data image stays empty.
                    if (holder.findViewById<ImageView>(R.id.ivNewsForumImageData).getTag(R.id.ivNewsForumImageData) != file.url) return
                    holder.findViewById<ImageView>(R.id.ivNewsForumImageInfo).setImageResource(R.drawable.news_default_image)
                }

                override fun onResourceReady(resource: Drawable) {
                    if (holder.findViewById<ImageView>(R.id.ivNewsForumImageData).getTag(R.id.ivNewsForumImageData) != file.url) return
                    holder.findViewById<ImageView>(R.id.ivNewsForumImageData).setImageDrawable(resource)
                }
            }).submit()

            break
        }
    }

    // This overrides the earlier visibility. If uploads exist but none of them is an image, the
    // preview block is hidden.
    holder.findViewById<ConstraintLayout>(R.id.clNewsForumImage).visibility = if(isImage) View.VISIBLE else View.GONE
}
