/*
 * Binds a post's action buttons (reply, share and follow), each tinted from the color config. The
 * presenter decides whether reply or follow is shown. Share launches a share intent for the post
 * id. Follow sends the current state to the presenter, whose callback writes the new state into
 * the model, saves it and redraws the button.
 */
package me.fenveto.core_selsatra.kotlin.forum.utils

import android.content.res.ColorStateList
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import com.selsatra.gen_models.createOrUpdate
import com.selsatra.gen_models.isFollow
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._extensions.changeStatus
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterPosts
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost
import me.fenveto.core_selsatra.kotlin.forum.ui.AdapterPostsList

import mehdi.sakout.fancybuttons.FancyButton

fun AdapterPostsList.onBindButtons(holder: View, model: ModelPost, presenter: CommonPresenterPosts) {
    // Reply is tinted with buttonIconTint, while share and follow below use textButtonTint.
    val textColor = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonIconTint))
    holder.findViewById<FancyButton>(R.id.btnButtonReply).backgroundTintList = textColor
    // Exactly one of reply and follow is visible: reply on list screens, follow on any other
    // screen.
    if (presenter.isList()) {
        holder.findViewById<FancyButton>(R.id.btnButtonReply).visibility = VISIBLE
        holder.findViewById<FancyButton>(R.id.btnButtonFollow).visibility = GONE
    } else {
        holder.findViewById<FancyButton>(R.id.btnButtonFollow).visibility = VISIBLE
        holder.findViewById<FancyButton>(R.id.btnButtonReply).visibility = GONE
    }
    holder.findViewById<FancyButton>(R.id.btnButtonShare).backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
    // The share intent is built from the adapter's context, the fixed "forum" type and the post
    // id, then started from the clicked view's context.
    holder.findViewById<FancyButton>(R.id.btnButtonShare).setOnClickListenerFixDouble { view -> view.context.startActivity(IntentSelect.share(this.context, "forum", model.id)) }
    holder.findViewById<FancyButton>(R.id.btnButtonFollow).backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
    // Shows the stored follow state as soon as the row is bound, before any click.
    holder.findViewById<FancyButton>(R.id.btnButtonFollow).changeStatus(model.isFollow, R.drawable.forum_action_add_accent, R.drawable.forum_action_add_gray, R.string.common_btn_follow, R.string.common_btn_followed)
    holder.findViewById<FancyButton>(R.id.btnButtonFollow).setOnClickListenerFixDouble {
        // Passes the post id and the current state; the new state arrives in the callback.
        presenter.changeFollow(model.id, model.isFollow) {
            // A null result leaves both the model and the button unchanged.
            if (it != null) {
                // The boolean is stored as its string form in follow and saved with createOrUpdate
                // before the button is redrawn with it.
                model.follow = it.toString()
                model.createOrUpdate()
                holder.findViewById<FancyButton>(R.id.btnButtonFollow).changeStatus(it, R.drawable.forum_action_add_accent, R.drawable.forum_action_add_gray, R.string.common_btn_follow, R.string.common_btn_followed)
            }
        }
    }
}
