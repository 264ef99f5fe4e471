/*
 * Extends AdapterNews so it can set up a news card's like, save and share buttons. Each button
 * gets its visibility, its config tint, its icon and its label, and then a click handler. Every
 * click logs an analytics event first. A like or save click goes through the presenter. If the
 * presenter's callback gives a non-null result, the handler updates the ModelNewsFeed fields,
 * calls createOrUpdate, redraws the button with changeStatus and runs onBindInfoText again so the
 * info row shows the new values. The presenter must be a CommonPresenterNews, or the casts throw
 * ClassCastException.
 */
package me.fenveto.core_selsatra.kotlin.news.utils

import android.content.res.ColorStateList
import android.view.View
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.gen_models.isLike
import com.selsatra.module.utils._extensions.getColorRes
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._extensions.changeStatus
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterNews
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.chat.base.CHAT_IS_SHOW
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.ui.AdapterNews
import mehdi.sakout.fancybuttons.FancyButton

/**
 * Only enableLikesButton is read here. The other four flags are handed unchanged to
 * onBindInfoText, so a refresh after a click uses the same display settings as the first bind.
 */
fun AdapterNews.onBindButtons(
    holder: View,
    model: ModelNewsFeed,
    enableAllComment: Boolean,
    enableLikesButton: Boolean,
    displayViews: Boolean,
    displayLikes: Boolean,
    displayCommentsCount: Boolean
) {
    // INVISIBLE keeps the like button's space in the layout, while the share button below uses
    // GONE and gives its space up.
    holder.findViewById<FancyButton>(R.id.btnButtonLike).visibility =
        if(enableLikesButton) View.VISIBLE
        else View.INVISIBLE
    // These colors are only a starting point: the model.isLike branch below sets the like button's
    // text color again.
    holder.findViewById<FancyButton>(R.id.btnButtonLike).backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
    holder.findViewById<FancyButton>(R.id.btnButtonLike).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))

    holder.findViewById<FancyButton>(R.id.btnButtonSave).backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonIconTint))
    holder.findViewById<FancyButton>(R.id.btnButtonSave).setDisableTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
    holder.findViewById<FancyButton>(R.id.btnButtonSave).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))


    // The share button shows only while the global CHAT_IS_SHOW flag is true.
    holder.findViewById<FancyButton>(R.id.btnButtonShare).visibility = if (CHAT_IS_SHOW) {
        View.VISIBLE
    } else {
        View.GONE
    }
    holder.findViewById<FancyButton>(R.id.btnButtonShare).iconImageObject.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
    holder.findViewById<FancyButton>(R.id.btnButtonShare).setDisableTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
    holder.findViewById<FancyButton>(R.id.btnButtonShare).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
    holder.findViewById<FancyButton>(R.id.btnButtonShare).setOnClickListenerFixDouble {
        AnalyticsEvents.get().eventNewsFeedClickShareNewsPost(model.newsTitle, model.chapterId)
        // The share payload joins the post id and threadMenuId, so id 42 with threadMenuId 7 gives
        // "42?thread_menu_id=7".
        it.context.startActivity(IntentSelect.share(context, "thread", "${model.id}?thread_menu_id=${model.threadMenuId}"))
    }

    with(holder.findViewById<FancyButton>(R.id.btnButtonLike)) {
        // Liked posts get fixed system gray for text and icon, while unliked posts use the
        // configured textButtonTint.
        if(model.isLike) {
            setIconResource(R.drawable.news_thumb_up)
            setTextColor(context.getColorRes(R.color.colorSystemGray))
            setDisableTextColor(context.getColorRes(R.color.colorSystemGray))
            iconImageObject.setColorFilter(context.getColorRes(R.color.colorSystemGray))
            setText(context.getString(R.string.common_btn_liked))
        } else {
            setIconResource(R.drawable.news_thumb_up_gray)
            setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
            setDisableTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
            iconImageObject.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
            setText(context.getString(R.string.common_btn_like))
        }
        setOnClickListenerFixDouble {
            AnalyticsEvents.get().eventNewsFeedClickLikeNewsPost(model.newsTitle, model.chapterId)
            (presenter as CommonPresenterNews).changeLike(model.id, model.isLike) { status ->
                if(status == null) return@changeLike
                // upvoteCount is stored as a string. A liked "5" becomes "6" and an unliked "5"
                // becomes "4". Integer.parseInt throws NumberFormatException if the stored text is
                // not an integer.
                if(status) {
                    model.upvoteCount = (Integer.parseInt(model.upvoteCount) + 1).toString()
                } else {
                    model.upvoteCount = (Integer.parseInt(model.upvoteCount) - 1).toString()
                }
                model.like = (if(status) "1" else "0")
                // createOrUpdate runs after both upvoteCount and like have changed, so it sees
                // both new values.
                model.createOrUpdate()
                changeStatus(this, status, R.drawable.news_thumb_up, R.drawable.news_thumb_up_gray, R.string.common_btn_like, R.string.common_btn_liked)
                // Runs again so the info row shows the updated upvoteCount.
                onBindInfoText(holder, model, enableAllComment, displayViews, displayLikes, displayCommentsCount, presenter as CommonPresenterNews)
            }
        }
    }
    with(holder.findViewById<FancyButton>(R.id.btnButtonSave)) {
        // The initial state comes from model.isSave, with the same resource order that the click
        // callback uses.
        changeStatus(this, model.isSave, R.drawable.news_bookmark_black, R.drawable.news_bookmark_gray, R.string.news_btn_save, R.string.news_btn_saved)
        setOnClickListenerFixDouble {
            AnalyticsEvents.get().eventNewsFeedClickBookmarkNewsPost(model.newsTitle, model.chapterId)
            (presenter as CommonPresenterNews).changeSave(model.id, model.isSave) { status ->
                if(status == null) return@changeSave
                // The current user is kept in the post's comma-separated follower list
                if(status) {
                    val followUserIds = model.followUserIds
                    followUserIds.add(ModelCacheSecurity.userId)
                    // joinToString writes the list back comma-joined, so ids 3, 8 and 12 become
                    // "3,8,12".
                    model.newsFollows = followUserIds.joinToString(",")
                } else {
                    val followUserIds = model.followUserIds
                    followUserIds.remove(ModelCacheSecurity.userId)
                    model.newsFollows = followUserIds.joinToString(",")
                }
                model.createOrUpdate()
                changeStatus(this, status, R.drawable.news_bookmark_black, R.drawable.news_bookmark_gray, R.string.news_btn_save, R.string.news_btn_saved)
                onBindInfoText(holder, model, enableAllComment, displayViews, displayLikes, displayCommentsCount, presenter as CommonPresenterNews)
                // The saved flag is written only after onBindInfoText has run, and a second
                // createOrUpdate call stores it.
                model.isSave = status
                model.createOrUpdate()
            }
        }
    }
}
