/*
 * Binds member rows for a paged list hosted in a fragment, filling each row from a ModelMember and
 * taking its colors from the shared color config. onBindViewHolder sets the visibility of each
 * optional view on every bind (sponsored badge, title rows, chat icon, guest tag, location) and
 * then fills in the parts the model calls for. The location line shows either a distance in miles
 * from the current user's stored location or the member's location text, depending on the miles
 * flag. Chat taps go to the presenter, which reports back through a callback, and onNexPage
 * forwards paging to whichever presenter type is attached.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.selsatra.gen_models.isHideLocation
import com.selsatra.module.utils._extensions.dpToPx

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterFragment
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.chat.base.CHAT_IS_SHOW
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberLocation
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

/**
 * paddingTop decides whether the 10dp row gap goes above or below each row; miles switches the
 * location line from the profile's location text to a distance computed from coordinates.
 */
class AdapterMembersList(
    resId: Int,
    fragment: BaseFragment,
    val paddingTop: Boolean = false,
    val miles: Boolean = false
) : BaseAdapterFragment(resId, fragment) {

    /**
     * Read once when the adapter is constructed, so every bind checks rows against this snapshot
     * rather than reading it again.
     */
    val userId = ModelCacheSecurity.getUserId()
    val userMe = ModelMember.getMe()
    /**
     * Null when no own location is stored, which keeps the distance line hidden in miles mode.
     */
    val userMeLocation = ModelMemberLocation.getMeLocation()

    override fun onBindViewHolder(viewItem: View, model: Any, position: Int) {
        if(model is ModelMember) {
            // Exactly one side gets 10dp, e.g. paddingTop=false gives padding (0, 0, 0, 10dp).
            viewItem.setPadding(0, if(paddingTop) 10.dpToPx() else 0, 0, if(!paddingTop) 10.dpToPx() else 0)
            viewItem.findViewById<ImageView>(R.id.imSponsored).visibility = View.GONE
            // A blank flagText hides the sponsored block and gives the data block 10dp of top
            // padding instead, so the row keeps its spacing without the badge.
            viewItem.findViewById<View>(R.id.iSponsoredBlock).visibility = if(model.flagText.isBlank()) View.GONE else View.VISIBLE
            viewItem.findViewById<ConstraintLayout>(R.id.clDataBlock).setPadding(0, if(model.flagText.isBlank()) 10.dpToPx() else 0, 0, 0)
            if(!model.flagText.isBlank()) {
                viewItem.findViewById<TextView>(R.id.tvSponsored).text = model.flagText
                model.flagColorText?.takeIf { it.isNotBlank() }?.let { viewItem.findViewById<TextView>(R.id.tvSponsored).setTextColor(Color.parseColor(it)) }
                viewItem.findViewById<ConstraintLayout>(R.id.clSponsored).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.badgeSponsoredBackground))
                // The model's flagColorBg is used when it is not blank, otherwise the configured
                // sponsored badge background; the same color tints the arrow so badge and arrow
                // match. Color.parseColor throws IllegalArgumentException on a malformed string.
                val color = model.flagColorBg?.takeIf { it.isNotBlank() }?.let { Color.parseColor(it) }
                    ?: UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.badgeSponsoredBackground)
                viewItem.findViewById<ConstraintLayout>(R.id.clSponsored).setBackgroundColor(color)
                viewItem.findViewById<ImageView>(R.id.imSponsoredArrow).setColorFilter(color)
            }

            BaseGlide.loadUser(viewItem.context, model.logo).into(viewItem.findViewById<CircleImageView>(R.id.ivUserLogo))

            viewItem.findViewById<TextView>(R.id.tvUserTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.companyPositionLarge))
            viewItem.findViewById<TextView>(R.id.tvUserTitle2).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.companyPositionLarge))
            // Each title row is hidden when its text is empty, so a member with only a second row
            // shows a single line.
            viewItem.findViewById<TextView>(R.id.tvUserTitle).visibility =
                if(model.secondProfileRow.isEmpty()) View.GONE
                else View.VISIBLE
            viewItem.findViewById<TextView>(R.id.tvUserTitle2).visibility =
                if(model.thirdProfileRow.isEmpty()) View.GONE
                else View.VISIBLE

            // INVISIBLE rather than GONE keeps the icon's space, so the current user's own row
            // stays aligned with the others.
            viewItem.findViewById<ImageView>(R.id.ivChat).visibility =
                if (model.id != userId && CHAT_IS_SHOW) View.VISIBLE
                else View.INVISIBLE
            // The tag needs guest "1"; with no user config loaded, disableGuestTag is null, which
            // is not "1", so the tag still shows.
            viewItem.findViewById<TextView>(R.id.tvGuest).visibility =
                if(model.guest == "1" && ModelConfigUser.getConfigUser()?.disableGuestTag != "1") View.VISIBLE
                else View.GONE

            // Only guest "0" gets the chat icon; any other value gets the gray arrow, matching the
            // click handler below, which only starts a chat for "0".
            viewItem.findViewById<ImageView>(R.id.ivChat).setImageResource(
                if(model.guest == "0") R.drawable.common_user_chat_accent
                else R.drawable.common_arrow_right_gray
            )

            viewItem.findViewById<ImageView>(R.id.ivChat).setColorFilter(
                if(model.isGuest) ContextCompat.getColor(context, android.R.color.transparent)
                else UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonIconTint)
            )

            viewItem.findViewById<TextView>(R.id.tvUserName).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.usernameCategoryTitle))
            viewItem.findViewById<TextView>(R.id.tvUserName).text = model.visibleUsername
            viewItem.findViewById<TextView>(R.id.tvUserTitle).text = model.secondProfileRow
            viewItem.findViewById<TextView>(R.id.tvUserTitle2).text = model.thirdProfileRow
            // Pin and location text are hidden on every bind and shown again only by one of the
            // branches below.
            viewItem.findViewById<ImageView>(R.id.ivLocationPin).visibility = View.GONE
            viewItem.findViewById<ImageView>(R.id.ivLocationPin).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
            viewItem.findViewById<TextView>(R.id.tvUserLocation).visibility = View.GONE
            viewItem.findViewById<TextView>(R.id.tvUserLocation).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))

            if (miles) {
                // In miles mode the line stays hidden when the own location is missing or the
                // member hides theirs; the profile location text is not used in its place.
                if (userMeLocation != null && !model.isHideLocation()) {
                    viewItem.findViewById<ImageView>(R.id.ivLocationPin).visibility = View.VISIBLE
                    viewItem.findViewById<TextView>(R.id.tvUserLocation).visibility = View.VISIBLE
                    viewItem.findViewById<TextView>(R.id.tvUserLocation).text = context.getString(R.string.members_near_me_miles, distance(
                        userMeLocation?.userLat?.toDouble() ?: 0.0,
                        userMeLocation?.userLong?.toDouble() ?: 0.0,
                        model.userLat.toDouble(),
                        model.userLong.toDouble()))
                }
            } else if (!model.locationProfileRow.isBlank()){
                viewItem.findViewById<ImageView>(R.id.ivLocationPin).visibility = View.VISIBLE
                viewItem.findViewById<TextView>(R.id.tvUserLocation).visibility = View.VISIBLE
                viewItem.findViewById<TextView>(R.id.tvUserLocation).text = model.locationProfileRow
            }

            viewItem.findViewById<ImageView>(R.id.ivChat).setOnClickListener {
                // Only guest "0" rows start a chat; for other rows this tap does nothing.
                if(model.guest == "0") {
                    // The callback gets a non-null error message on failure, which is posted on
                    // the fragment's bus; on both success and failure it hides the spinner and
                    // shows the icon again.
                    presenter?.openChatWithUser(it.context, model.id) {
                        if(it != null) {
                            fragment.rxBus.post(RxBusShowMessageError(it))
                        }
                        viewItem.findViewById<ProgressBar>(R.id.progressChat).visibility = View.INVISIBLE
                        viewItem.findViewById<ImageView>(R.id.ivChat).visibility = View.VISIBLE
                    }
                    // Once the request is issued, the spinner replaces the icon until the callback
                    // runs.
                    viewItem.findViewById<ProgressBar>(R.id.progressChat).visibility = View.VISIBLE
                    viewItem.findViewById<ImageView>(R.id.ivChat).visibility = View.INVISIBLE
                }
            }

            viewItem.findViewById<LinearLayout>(R.id.blockItem).setOnClickListener {
                // The analytics event depends on which presenter drives the list; the current
                // user's own row then opens the profile intent without an id.
                if(presenter is PresenterNearMeList) {
                    AnalyticsEvents.get().eventUserClickUserNearMe(model.visibleUsername)
                } else {
                    AnalyticsEvents.get().eventUserClickUserAppUsers(model.visibleUsername)
                }
                if(userId != model.id) {
                    it.context.startActivity(IntentMembers.view(it.context, model.id))
                } else {
                    it.context.startActivity(IntentMembers.view(it.context))
                }
            }

        }
    }

    override fun onNexPage(page: Int) {
        // Any presenter other than PresenterNearMeList must be a PresenterMembers, otherwise the
        // cast throws ClassCastException.
        if(presenter is PresenterNearMeList) {
            (presenter as PresenterNearMeList).updateListPage(page)
        } else {
            (presenter as PresenterMembers).updateListPage(page)
        }

    }

    // Haversine distance including elevation difference, returned in miles
    private fun distance(lat1: Double, lon1: Double,
                 lat2: Double, lon2: Double,
                 el1: Double = 0.0, el2: Double = 0.0): Double {
        // Earth's mean radius in kilometres; the result is turned into metres below.
        val R = 6371
        val latDistance = Math.toRadians(lat2 - lat1)
        val lonDistance = Math.toRadians(lon2 - lon1)
        // a is the haversine of the central angle: for (0,0) to (0,1) the latitude term is zero
        // and both cosines are 1, so a = sin²(0.5°) ≈ 7.615e-5.
        val a = (sin(latDistance / 2) * sin(latDistance / 2)
                + ((cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)))
                * sin(lonDistance / 2) * sin(lonDistance / 2)))
        // c is the central angle in radians, about 0.017453 for that example, so distance ≈ 6371 ×
        // 0.017453 × 1000 ≈ 111,195 m.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val distance = R * c * 1000
        // Elevations default to 0.0 and the call above passes none, so height is 0 there and the
        // result equals the surface distance.
        val height = el1 - el2
        val finalDistance = distance.pow(2.0) + height.pow(2.0)
        // Dividing metres by metres per mile gives miles: 111,195 / 1609.34 ≈ 69.09, and identical
        // points give 0.
        return sqrt(finalDistance) / 1609.33999997549
    }

}
