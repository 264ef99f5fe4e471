/*
 * Fills a forum post card from a ModelPost. The author header, category, text, info line, buttons
 * and files are drawn by shared forum helpers. Tap handlers that open the post are added only on
 * list screens. Scrolling to a further page is passed to PresenterPostsList, and any other
 * presenter ignores it.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import mehdi.sakout.fancybuttons.FancyButton
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterActivity
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterPosts
import me.fenveto.core_selsatra.kotlin._intents.IntentForum
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost
import me.fenveto.core_selsatra.kotlin.forum.utils.onBindButtons
import me.fenveto.core_selsatra.kotlin.forum.utils.onBindFiles
import me.fenveto.core_selsatra.kotlin.forum.utils.onBindInfoText
import me.fenveto.core_selsatra.kotlin.forum.utils.onBindUser

/**
 * Forum post cards. In a list (the presenter's isList) a card opens its post, and its reply
 * button opens it with the reply field focused.
 */
class AdapterPostsList(@LayoutRes layoutRes: Int, activity: BaseActivity) : BaseAdapterActivity(layoutRes, activity) {

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        // Items of other types return at once and leave the card as it was last bound.
        if (model !is ModelPost) return
        // The adapter's presenter must implement CommonPresenterPosts; any other presenter makes
        // this cast throw ClassCastException.
        val presenter = presenter as CommonPresenterPosts
        onBindUser(holder, model.user.id, model.user.logo, model.user.visibleUsername, model.user.secondProfileRow, model.created)
        holder.findViewById<TextView>(R.id.tvForumPostCategory).text = model.category.name
        holder.findViewById<TextView>(R.id.tvForumPostText).text = model.forumText
        onBindInfoText(holder, model)
        // The presenter is passed down so the button helpers can call back into it, for example
        // changeFollow.
        onBindButtons(holder, model, presenter)
        onBindFiles(holder, model.uploads, model.id)
        // PresenterPostsList returns true and PresenterPostView returns false. On the post's own
        // screen no open-post listeners are set here, so tapping the card does not reopen it.
        if (presenter.isList()) {
            // The double-tap guard stops one quick double tap from starting two post screens.
            holder.setOnClickListenerFixDouble { it.context.startActivity(IntentForum.view(it.context, model.id)) }
            // Same screen as the card tap, with the extra true flag.
            holder.findViewById<FancyButton>(R.id.btnButtonReply).setOnClickListenerFixDouble { it.context.startActivity(IntentForum.view(it.context, model.id, true)) }
        }
    }

    /**
     * The as? cast makes paging a no-op for any presenter other than PresenterPostsList, such as
     * PresenterPostView.
     */
    override fun onNexPage(page: Int) {
        (presenter as? PresenterPostsList)?.updateListPage(page)
    }
}
