/*
 * Binds the header of a member profile: the name, a round logo, a guest tag, a colored flag badge,
 * and the second, third and location rows. Colors come from two places. The badge uses color
 * strings carried on the member model, while the row text uses the app color config, read through
 * ModelConfigColor on every bind. Optional parts are hidden with GONE when their text is empty or
 * blank, so the layout closes up around them. Model matches members by userId and treats the
 * header as changed when any displayed field differs.
 */
package me.fenveto.core_selsatra.kotlin.common.ui.profileadapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.hdodenhof.circleimageview.CircleImageView

import io.erva.celladapter.Layout
import io.erva.celladapter.x.Cell

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DiffUtilable

@Layout(layout = R.layout.view_profile_info)
class ProfileHeaderCell(view: View) : Cell<ProfileHeaderCell.Model, Cell.Listener<ProfileHeaderCell.Model>>(view) {

    /**
     * Header for a member's profile; identity reduces to userId, contents to the shown fields.
     */
    data class Model(val model: ModelMember) : DiffUtilable {

        override fun areItemTheSameWith(diffUtilable: DiffUtilable): Boolean {
            return when {
                // Identity is userId alone, so a member whose name or logo changes is updated in
                // place rather than removed and re-inserted.
                diffUtilable is Model -> diffUtilable.model.userId == model.userId
                else -> false
            }
        }
        /**
         * Contents count as equal when userId and every field shown in the header match.
         */
        override fun areContentTheSameWith(diffUtilable: DiffUtilable): Boolean {
            return diffUtilable is Model && areItemTheSameWith(diffUtilable) &&
                    diffUtilable.model.visibleUsername == model.visibleUsername &&
                    diffUtilable.model.logo == model.logo &&
                    diffUtilable.model.guest == model.guest &&
                    diffUtilable.model.flagText == model.flagText &&
                    diffUtilable.model.flagColorText == model.flagColorText &&
                    diffUtilable.model.flagColorBg == model.flagColorBg &&
                    diffUtilable.model.secondProfileRow == model.secondProfileRow &&
                    diffUtilable.model.thirdProfileRow == model.thirdProfileRow &&
                    diffUtilable.model.locationProfileRow == model.locationProfileRow
        }
    }

    override fun bindView() {
        getView().findViewById<TextView>(R.id.tvUserName).text = item().model.visibleUsername
        // imSponsored is hidden on every bind, and the badge appears through iSponsoredBlock
        // instead.
        getView().findViewById<ImageView>(R.id.imSponsored).visibility = View.GONE

        getView().findViewById<View>(R.id.iSponsoredBlock).apply {
            visibility =
                    if (item().model.flagText.isNotBlank()) {
                        // A blank flagText, including one made only of spaces, hides the whole
                        // badge block.
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
        }

        item().model.run {
            if (flagText.isNotBlank()) {
                getView().findViewById<TextView>(R.id.tvSponsored).text = flagText
                // Color.parseColor expects a form such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on anything else. flagColorText and flagColorBg must
                // therefore be valid whenever flagText is not blank.
                getView().findViewById<TextView>(R.id.tvSponsored).setTextColor(Color.parseColor(flagColorText))
                getView().findViewById<ConstraintLayout>(R.id.clSponsored).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.badgeSponsoredBackground))

                val colorBg = Color.parseColor(flagColorBg)
                getView().findViewById<ConstraintLayout>(R.id.clSponsored).setBackgroundColor(colorBg)
                // The arrow is tinted with the same background color, so it matches the badge.
                getView().findViewById<ImageView>(R.id.imSponsoredArrow).setColorFilter(colorBg)
            }
        }

        val context = getView().context

        BaseGlide.loadUser(context, item().model.logo).into(getView().findViewById<CircleImageView>(R.id.ivUserLogo))
        // The tag needs guest equal to "1" and disableGuestTag not equal to "1". When no user
        // config is loaded, the ?. call yields null, which is not "1", so a guest still gets the
        // tag.
        getView().findViewById<TextView>(R.id.tvGuest).visibility = if ((item().model.guest == "1") && (ModelConfigUser.getConfigUser()?.disableGuestTag != "1")) View.VISIBLE else View.GONE

        getView().findViewById<TextView>(R.id.tvUserCompany).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.companyPositionLarge))
        getView().findViewById<TextView>(R.id.tvUserTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.companyPositionLarge))

        // Empty rows are removed with GONE rather than left as blank space, and both rows share
        // the companyPositionLarge color.
        getView().findViewById<TextView>(R.id.tvUserCompany).visibility = if (item().model.secondProfileRow.isEmpty()) View.GONE else View.VISIBLE
        getView().findViewById<TextView>(R.id.tvUserCompany).text = item().model.secondProfileRow

        getView().findViewById<TextView>(R.id.tvUserTitle).visibility = if (item().model.thirdProfileRow.isEmpty()) View.GONE else View.VISIBLE
        getView().findViewById<TextView>(R.id.tvUserTitle).text = item().model.thirdProfileRow

        getView().findViewById<TextView>(R.id.tvUserAddress).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
        getView().findViewById<TextView>(R.id.tvUserAddress).text = item().model.locationProfileRow
        // The pin shares the location color and is hidden together with the address whenever
        // locationProfileRow is empty.
        getView().findViewById<ImageView>(R.id.ivLocationPin).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
        getView().findViewById<ImageView>(R.id.ivLocationPin).visibility = if (item().model.locationProfileRow.isEmpty()) View.GONE else View.VISIBLE
        getView().findViewById<TextView>(R.id.tvUserAddress).visibility = if (item().model.locationProfileRow.isEmpty()) View.GONE else View.VISIBLE
    }
}
