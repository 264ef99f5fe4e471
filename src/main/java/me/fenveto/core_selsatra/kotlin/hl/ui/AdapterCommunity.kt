/*
 * Binds one community row per ModelCommunity in a paged list and hands paging to the presenter.
 * Each bind restyles the join buttons from the shared colour config, sets which join controls show
 * from membership, subscription and canViewOnly, then fills in the title, the last-join time and
 * the counts. Tapping join disables the button and asks PresenterCommunityList to join; the
 * completion block reloads page 1 and posts a success message on the presenter's bus. Tapping the
 * row opens that community's discussion list.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selsatra.gen_models.isCanUserJoin
import com.selsatra.gen_models.isMember
import com.selsatra.gen_models.isSubscribedToDiscussion
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.google.android.material.button.MaterialButton
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterFragment
import me.fenveto.core_selsatra.kotlin._intents.IntentHL
import me.fenveto.core_selsatra.kotlin._intents.discussionList
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelCommunity

class AdapterCommunity(layout: Int, fragment: BaseFragment, private val canViewOnly: Boolean) :
    BaseAdapterFragment(layout, fragment, false) {

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        if (model is ModelCommunity) {
            // Tint and stroke use buttonMainBackground and the text uses buttonMain; the same
            // styling is repeated below for the button inside tvCommunitiesBtnJoin.
            holder.findViewById<View>(R.id.btnJoin).findViewById<MaterialButton>(R.id.btnMain)
                .backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMainBackground))
            holder.findViewById<View>(R.id.btnJoin).findViewById<MaterialButton>(R.id.btnMain)
                .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMain))
            holder.findViewById<View>(R.id.btnJoin).findViewById<MaterialButton>(R.id.btnMain)
                .strokeColor = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMainBackground))
            holder.findViewById<View>(R.id.btnJoin).findViewById<MaterialButton>(R.id.btnMain).text = "JOIN"

            val item = model
            var itemJoinForView = false
            var itemIsLastPerson = true

            // Join buttons are shown only to non-members who may still join
            if ((item.isCanUserJoin() || !item.isSubscribedToDiscussion()) && !item.isMember() && !canViewOnly
                || (canViewOnly && (item.isCanUserJoin() && !item.isSubscribedToDiscussion() && !item.isMember()))
            ) {
                // Trace: without canViewOnly, a user who cannot join, is not subscribed and is not
                // a member still passes the first branch. With canViewOnly the same flags fail,
                // because the second branch needs isCanUserJoin. A member never gets join controls
                // in either mode.
                itemJoinForView = true
            }
            if (!item.isMember() && !item.isSubscribedToDiscussion()) {
                // itemBlockJoin hides only when the user is neither a member nor subscribed, so a
                // subscribed non-member keeps it shown.
                itemIsLastPerson = false
            }
            holder.findViewById<LinearLayout>(R.id.itemBlockJoin).visibility = if (itemIsLastPerson) View.VISIBLE else View.GONE
            holder.findViewById<View>(R.id.btnJoin).findViewById<MaterialButton>(R.id.btnMain).visibility =
                if (itemJoinForView) View.VISIBLE else View.GONE
            holder.findViewById<ConstraintLayout>(R.id.tvCommunitiesBtnJoin).visibility = if (itemJoinForView) View.VISIBLE else View.GONE

            holder.findViewById<ConstraintLayout>(R.id.tvCommunitiesBtnJoin).findViewById<MaterialButton>(R.id.btnMain)
                .backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMainBackground))
            holder.findViewById<ConstraintLayout>(R.id.tvCommunitiesBtnJoin).findViewById<MaterialButton>(R.id.btnMain)
                .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMain))
            holder.findViewById<ConstraintLayout>(R.id.tvCommunitiesBtnJoin).findViewById<MaterialButton>(R.id.btnMain)
                .strokeColor = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMainBackground))

            // Re-enabled on each bind because the tap below disables it, and a reused row view
            // would otherwise keep that disabled state.
            holder.findViewById<View>(R.id.btnJoin).findViewById<MaterialButton>(R.id.btnMain).isEnabled = true
            holder.findViewById<View>(R.id.btnJoin).findViewById<MaterialButton>(R.id.btnMain).setOnClickListenerFixDouble {
                holder.findViewById<View>(R.id.btnJoin).findViewById<MaterialButton>(R.id.btnMain).isEnabled = false
                // The cast requires a PresenterCommunityList presenter; any other type makes the
                // tap throw ClassCastException.
                val presenter = presenter as PresenterCommunityList
                presenter.joinMember(model.id) {
                    // The completion block requests page 1 through the same call that paging uses,
                    // then posts the joined-successfully string as a success message.
                    presenter.updateListPage(1)
                    presenter.rxBus.post(RxBusShowMessageSuccess(R.string.hl_joined_community_successful))
                }
            }

            holder.findViewById<TextView>(R.id.tvCommunitiesTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.usernameCategoryTitle))
            holder.findViewById<TextView>(R.id.tvCommunitiesTitle).text = item.communityName
            holder.findViewById<TextView>(R.id.tvCommunitiesSubTitle).text =  ("last person joined " + HelperDate.getTimeAgo(item.lastMemberJoinedDateTimestamp.toLong()).lowercase())
            // Each count is passed twice: once to pick the plural form and once as its format
            // argument. The two phrases are joined by a bullet with two spaces on each side.
            holder.findViewById<TextView>(R.id.tvCommunitiesInfo).text = ""+context.resources.getQuantityString(R.plurals.hl_threads, item.statisticsThreadsCount.toInt(), item.statisticsThreadsCount.toInt()) + "  \u2022  " +
                context.resources.getQuantityString(R.plurals.hl_members, item.statisticsMemberCount.toInt(), item.statisticsMemberCount.toInt())

            holder.findViewById<LinearLayout>(R.id.itemBlock).setOnClickListener {
                // A plain listener, unlike the join button's setOnClickListenerFixDouble; it
                // passes the id, name and discussionKey to the discussion list screen.
                it.context.startActivity(IntentHL.discussionList(it.context, model.id, model.communityName, model.discussionKey))
            }
        }
    }

    /**
     * Forwards the requested page number to updateListPage, under the same presenter cast as the
     * join tap.
     */
    override fun onNexPage(page: Int) {
        (presenter as PresenterCommunityList).updateListPage(page)
    }
}
