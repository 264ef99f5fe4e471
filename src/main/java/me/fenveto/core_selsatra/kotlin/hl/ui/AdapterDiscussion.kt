/*
 * Binds a discussion list whose first row is a start card and every later row a post card. A
 * ModelCommunity row shows userLogoUrl in the start card and, on tap, passes the community to
 * PresenterDiscussionList.openDiscussionUpdate. A ModelDiscussion row shows the author, last-post
 * time, subject and reply count, and opens the discussion view when tapped. The presenter's common
 * add button is hidden while the position-0 row is attached and shown again once it detaches.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import de.hdodenhof.circleimageview.CircleImageView
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterActivity
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._intents.IntentHL
import me.fenveto.core_selsatra.kotlin._intents.discussionView
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelCommunity
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussion

class AdapterDiscussion(layout: Int, activity: BaseActivity, private val userLogoUrl: String) :
    BaseAdapterActivity(layout, activity, false) {

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        // Card choice depends only on position, not model type: position 0 shows itemBlockStart
        // and any other position shows the post card. Both are set on each bind, so a reused view
        // is reset.
        holder.findViewById<CardView>(R.id.itemBlockStart).visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.findViewById<CardView>(R.id.itemBlockPost).visibility = if (position == 0) View.GONE else View.VISIBLE
        if (model is ModelDiscussion) {
            BaseGlide.loadUser(holder.context, model.userPictureUrl)
                .into(holder.findViewById<CircleImageView>(R.id.ivUserIcon))
            holder.findViewById<TextView>(R.id.tvUserName).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.usernameCategoryTitle))
            holder.findViewById<TextView>(R.id.tvUserName).text = model.userDisplayName
            // The last post's time-ago text goes into tvUserCompany while tvUserTime is hidden; a
            // null getTimeAgo result leaves the field empty.
            holder.findViewById<TextView>(R.id.tvUserCompany).text = HelperDate.getTimeAgo(model.lastPostDateTimestamp.toLong())?.lowercase() ?: ""
            holder.findViewById<TextView>(R.id.tvUserTime).visibility = View.GONE
            // A blank subject, such as one made only of spaces, hides the view; the text is still
            // set.
            holder.findViewById<TextView>(R.id.tvTextPost).visibility = if (model.subject.isNotBlank()) View.VISIBLE else View.GONE
            holder.findViewById<TextView>(R.id.tvTextPost).text = model.subject
            // replyCount both picks the plural form and fills it, so a count of 3 passes 3 twice.
            holder.findViewById<TextView>(R.id.tvPostInfo).text =
                "${context.resources.getQuantityString(
                    R.plurals.hl_replies,
                    model.replyCount.toInt(),
                    model.replyCount.toInt()
                )}"
            holder.findViewById<ConstraintLayout>(R.id.clUserBlock).setBackgroundColor(Color.TRANSPARENT)
            holder.findViewById<ConstraintLayout>(R.id.clBlockPostClick).setOnClickListener {
                it.context.startActivity(
                    IntentHL.discussionView(
                        it.context, model.communityKey, model.id, model.discussionKey, model.subject
                    )
                )
            }
        } else if (model is ModelCommunity) {
            BaseGlide.loadUser(holder.context, userLogoUrl)
                .into(holder.findViewById<CircleImageView>(R.id.ivUserIconStart))
            holder.findViewById<ConstraintLayout>(R.id.clBlockStartClick).setOnClickListenerFixDouble {
                // The cast throws ClassCastException if the presenter is another type.
                val presenter = presenter as PresenterDiscussionList
                presenter.openDiscussionUpdate(it.context, model)
            }
        }
    }

    override fun onNexPage(page: Int) {
        (presenter as PresenterDiscussionList).updateListPage(page)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is read at attach time; a holder with no position (-1) matches neither
        // hook, leaving the button as it was.
        if (holder.adapterPosition == 0 && presenter is PresenterDiscussionList) {
            (presenter as PresenterDiscussionList).fabCommonAddHide()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.adapterPosition == 0 && presenter is PresenterDiscussionList) {
            (presenter as PresenterDiscussionList).fabCommonAddShow()
        }
    }
}
