/*
 * Binds one discussion reply row and gates replying on community membership. Each bind fills a
 * shared row view with the author avatar, name and time since posting, the reply body with
 * tappable links, and an optional markup block, then tints the reply button with the configured
 * colours. A reply tap checks membership through the presenter and either opens the reply screen,
 * offers to join first, or shows the cannot-join dialog. Paging requests are passed to the same
 * presenter.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import com.selsatra.links.setLinksText
import com.selsatra.links.setListenerDeepLink
import com.selsatra.module.utils._extensions.setHtml
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.base.BasePresenter
import me.fenveto.core_selsatra.base.BaseView
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterFragment
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin._intents.IntentHL
import me.fenveto.core_selsatra.kotlin._intents.discussionReply
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussionReply
import me.fenveto.core_selsatra.kotlin.hl.utils.getDialogJoin
import me.fenveto.core_selsatra.kotlin.hl.utils.getDialogJoinCannot
import mehdi.sakout.fancybuttons.FancyButton
import org.sufficientlysecure.htmltextview.HtmlTextView

class AdapterDiscussionReply(layoutRes: Int, f: BaseFragment) : BaseAdapterFragment(layoutRes, f, false) {

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        if (model is ModelDiscussionReply) {

            holder.findViewById<TextView>(R.id.tvUserTime).visibility = View.GONE
            BaseGlide.loadUser(holder.context, model.userPictureUrl)
                    .into(holder.findViewById<CircleImageView>(R.id.ivUserIcon))
            holder.findViewById<TextView>(R.id.tvUserName).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.usernameCategoryTitle))
            holder.findViewById<TextView>(R.id.tvUserName).text = model.userDisplayName
            // Lowercasing with Locale.ROOT keeps the relative-time text the same on any device
            // locale; a relative string such as "2 Hours Ago" would read "Posted 2 hours ago".
            holder.findViewById<TextView>(R.id.tvUserCompany).text = "Posted ${HelperDate.getTimeAgo(model.datePostedTimestamp.toLong()).lowercase(Locale.ROOT)}"

            val tvDiscussionText = holder.findViewById<HtmlTextView>(R.id.tvDiscussionText)
            // Links found in the body are routed through openDeepLink with the tapping view's
            // context, not the default link handling.
            tvDiscussionText.setLinksText(model.body).setListenerDeepLink { uri, ctx -> ctx.openDeepLink(uri) }

            // isBlank treats whitespace-only markup as empty, so the divider and info block are
            // hidden for it too.
            if (model.markup.isBlank()) {
                holder.findViewById<View>(R.id.vLine2).visibility = View.GONE
                holder.findViewById<TextView>(R.id.tvDiscussionInfo).visibility = View.GONE
            } else {
                // Both visibility states are set on each bind, so the result never depends on what
                // an earlier bind left on this view.
                holder.findViewById<View>(R.id.vLine2).visibility = View.VISIBLE
                holder.findViewById<TextView>(R.id.tvDiscussionInfo).visibility = View.VISIBLE
                holder.findViewById<TextView>(R.id.tvDiscussionInfo).setHtml(model.markup)
            }

            holder.findViewById<FancyButton>(R.id.btnButtonReply).backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonIconTint))
            holder.findViewById<FancyButton>(R.id.btnButtonReply).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))

            holder.findViewById<FancyButton>(R.id.btnButtonReply).setOnClickListener { view ->
                val p = presenter
                if (p is PresenterDiscussionReplyList) {
                    // A member goes straight to the reply screen; a non-member who may join gets
                    // the join dialog, and otherwise the cannot-join dialog is shown.
                    if (!p.isJoin) {
                        if (p.isCanUserJoin) {
                            view.context.getDialogJoin(R.string.hl_dialog_join_reply_text) {
                                // The reply screen opens only from the joinMember completion
                                // lambda, after the success message is posted, so it follows a
                                // finished join.
                                p.joinMember(model.communityKey) {
                                    p.rxBus.post(RxBusShowMessageSuccess(R.string.hl_joined_community_successful))
                                    view.context.startActivity(IntentHL.discussionReply(view.context, model.discussionKey,
                                            model.id, model.discussionThreadKey))
                                }
                            }
                        } else {
                            view.context.getDialogJoinCannot()
                        }
                    }else{
                        view.context.startActivity(IntentHL.discussionReply(view.context, model.discussionKey,
                                model.id, model.discussionThreadKey))
                    }
                }
            }
        }
    }

    override fun onNexPage(page: Int) {
        (presenter as PresenterDiscussionReplyList).updateListPage(page)
    }
}
