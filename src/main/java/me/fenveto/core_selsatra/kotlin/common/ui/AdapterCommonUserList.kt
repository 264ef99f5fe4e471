/*
 * Fills each row of a user list from a model that implements IMember: avatar, a name, up to two
 * profile lines, an optional location and, outside "TYPE_SHORT" mode, a guest tag and a chat
 * button. All text and icon colours are read from the colour config on every bind. The `query`
 * value chooses which name is shown and whether a row tap logs an analytics event. Chat taps and
 * page loads go to the presenter, and paging needs it to be a PresenterCommonUserList.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import de.hdodenhof.circleimageview.CircleImageView
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterActivity
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin._interfaces.IMember
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.chat.base.CHAT_IS_SHOW
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

/**
 * `type` switches the row between short and full modes, `query` picks the name source and the
 * analytics path, and `chapterIds` is used only as the analytics argument.
 */
class AdapterCommonUserList(
        layoutId: Int,
        activity: BaseActivity,
        val type: String,
        val query: String,
        val chapterIds: String
) : BaseAdapterActivity(layoutId, activity) {

    /**
     * Read once when the adapter is built and compared with each member id to hide chat on the
     * user's own row and to choose which profile screen opens.
     */
    val userId = ModelCacheSecurity.getUserId()

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        // Models that do not implement IMember leave the row as it is.
        if (model is IMember) {
            val member = model as IMember
            BaseGlide.loadUser(holder.context, member.getAvatar())
                    .into(holder.findViewById<CircleImageView>(R.id.ivUserLogo))

            holder.findViewById<TextView>(R.id.tvUserName).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.usernameCategoryTitle))
            // With query "TYPE_CHAT" the name comes from getName(), otherwise from getUserName().
            holder.findViewById<TextView>(R.id.tvUserName).text = if ("TYPE_CHAT" == query) member.getName() else member.getUserName()
            holder.findViewById<TextView>(R.id.tvUserTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.companyPositionLarge))
            holder.findViewById<TextView>(R.id.tvUserTitle2).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.companyPositionLarge))

            holder.findViewById<TextView>(R.id.tvUserTitle).text = member.getOneProfileRow()
            holder.findViewById<TextView>(R.id.tvUserTitle2).text = member.getTwoProfileRow()
            // A null or empty profile line is set to GONE, so the layout closes the gap instead of
            // keeping blank space.
            holder.findViewById<TextView>(R.id.tvUserTitle).visibility = if (member.getOneProfileRow().isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.findViewById<TextView>(R.id.tvUserTitle2).visibility = if (member.getTwoProfileRow().isNullOrEmpty()) View.GONE else View.VISIBLE

            // Short mode hides both chat and guest tag and attaches no chat tap handler.
            if (type == "TYPE_SHORT") {
                holder.findViewById<ImageView>(R.id.ivChat).visibility = View.GONE
                holder.findViewById<TextView>(R.id.tvGuest).visibility = View.GONE
            } else {
                // The guest tag shows only when the member is a guest and the config value
                // disableGuestTag is not "1".
                holder.findViewById<TextView>(R.id.tvGuest).visibility = if (!member.isGuest()) View.GONE else if (ModelConfigUser.getConfigUser()?.disableGuestTag == "1") View.GONE else View.VISIBLE
                // INVISIBLE keeps the icon's space, so the row layout stays the same on the user's
                // own row or when chat is turned off.
                holder.findViewById<ImageView>(R.id.ivChat).visibility = if (member.getId() != userId && CHAT_IS_SHOW) View.VISIBLE else View.INVISIBLE
                holder.findViewById<ImageView>(R.id.ivChat).setImageResource(if (member.isGuest()) R.drawable.common_arrow_right_gray else R.drawable.common_user_chat_accent)
                // Guests get the gray arrow with a transparent filter; other members get the chat
                // icon tinted with the config's button colour.
                holder.findViewById<ImageView>(R.id.ivChat).setColorFilter(if (member.isGuest()) ContextCompat.getColor(context, android.R.color.transparent) else UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonIconTint))

                holder.findViewById<ImageView>(R.id.ivChat).setOnClickListener { v ->
                    val currentUser = model as IMember
                    // A tap on a guest row's icon does nothing.
                    if (!currentUser.isGuest()) {
                        // The callback hides the spinner, shows the icon again and posts any
                        // non-null error message on the activity's rxBus.
                        presenter?.openChatWithUser(v.context, currentUser.getId()) { message ->
                            if (message != null) activity.rxBus.post(RxBusShowMessageError(message))
                            holder.findViewById<ProgressBar>(R.id.progressChat).visibility = View.INVISIBLE
                            holder.findViewById<ImageView>(R.id.ivChat).visibility = View.VISIBLE
                        }
                        // The spinner replaces the icon while the chat request is pending.
                        holder.findViewById<ProgressBar>(R.id.progressChat).visibility = View.VISIBLE
                        holder.findViewById<ImageView>(R.id.ivChat).visibility = View.INVISIBLE
                    }
                }
            }

            // A null address hides the pin and the location text, and so does a blank one, such as
            // "  ".
            member.getAddressProfileRow()?.let { address ->
                holder.findViewById<ImageView>(R.id.ivLocationPin).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
                holder.findViewById<ImageView>(R.id.ivLocationPin).visibility = if (address.isBlank()) View.GONE else View.VISIBLE
                holder.findViewById<TextView>(R.id.tvUserLocation).visibility = if (address.isBlank()) View.GONE else View.VISIBLE
                holder.findViewById<TextView>(R.id.tvUserLocation).text = address
                holder.findViewById<TextView>(R.id.tvUserLocation).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
            } ?: run {
                holder.findViewById<ImageView>(R.id.ivLocationPin).visibility = View.GONE
                holder.findViewById<TextView>(R.id.tvUserLocation).visibility = View.GONE
            }
            // For event attendee lists the tap first logs "My Profile" or "User Profile", then
            // opens the profile by id for another member, or the no-id profile screen for the
            // user.
            holder.findViewById<ConstraintLayout>(R.id.itemBlock).setOnClickListener { v ->
                if (query == "TYPE_EVENT") {
                    val profType = if (userId == (model as IMember).getId()) "My Profile" else "User Profile"
                    AnalyticsEvents.get().eventEventClickAttendeesProfile(profType, chapterIds)
                }

                if (userId != (model as IMember).getId()) {
                    v.context.startActivity(IntentMembers.view(activity, (model as IMember).getId()))
                } else {
                    v.context.startActivity(IntentMembers.view(activity))
                }
            }
        }
    }

    /**
     * The forced cast throws if the presenter is null or of another type.
     */
    override fun onNexPage(page: Int) {
        (presenter as PresenterCommonUserList?)!!.updateListPage(page)
    }
}
