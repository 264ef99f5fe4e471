/*
 * Fills the rows of a fragment's list of resource categories. Next-page requests go to the
 * fragment's PresenterResCategory. A row shows either the category's own icon, tinted with the
 * category colour, or a default two-layer folder tinted from the config. Tapping a row logs an
 * analytics event and starts the intent that IntentResources.viewResources builds from the
 * category id and name. A badge marks sponsored or pinned categories, and sponsored wins when both
 * apply.
 */
package me.fenveto.core_selsatra.kotlin.resources.ui

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.selsatra.gen_models.isPinToTop

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterFragment
import me.fenveto.core_selsatra.kotlin._intents.IntentResources
import me.fenveto.core_selsatra.kotlin._intents.viewResources
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.config.utils.getIconResFolderRes
import me.fenveto.core_selsatra.kotlin.resources.data_resources.ModelCategoryResource

class AdapterResCategory(layoutId: Int, fragment: BaseFragment) : BaseAdapterFragment(layoutId, fragment) {

    /**
     * This assumes the fragment's presenter is a PresenterResCategory. The page number is passed
     * through unchanged.
     */
    override fun onNexPage(page: Int) {
        (presenter as PresenterResCategory).updateListPage(page)
    }

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        if (model is ModelCategoryResource) {
            // An empty ico hides the custom icon and shows the default folder. For example, ico ""
            // gives imFolder GONE and clFolder VISIBLE, while a non-empty ico gives imFolder
            // VISIBLE and clFolder INVISIBLE, so the folder keeps its space.
            holder.findViewById<ImageView>(R.id.imFolder).visibility = if (model.ico.isEmpty()) View.GONE else View.VISIBLE
            holder.findViewById<ImageView>(R.id.imFolder).setImageResource(getIconResFolderRes(model.ico))
            holder.findViewById<ImageView>(R.id.imFolder).setColorFilter(UtilsColor.parseColorConfig(model.color))
            holder.findViewById<ConstraintLayout>(R.id.clFolder).visibility = if (model.ico.isEmpty()) View.VISIBLE else View.INVISIBLE
            // Both layers of the default folder use iconFolderTint, whatever the category colour.
            holder.findViewById<ImageView>(R.id.imFolder2).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.iconFolderTint))
            holder.findViewById<ImageView>(R.id.imFolder1).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.iconFolderTint))
            holder.findViewById<TextView>(R.id.tvForumResourceCategoryName).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.usernameCategoryTitle))
            holder.findViewById<TextView>(R.id.tvForumResourceCategoryName).text = model.name

            holder.findViewById<CardView>(R.id.itemBlock).setOnClickListener {
                AnalyticsEvents.get().eventResourcesClickFolder(model.name, model.chapterId)
                // fragment.context!! throws if the fragment is detached when the row is tapped.
                fragment.requireActivity().startActivity(IntentResources.viewResources(fragment.context!!, model.id, model.name))
            }

            // The badge area appears when either sponsoredBy is set or the category is pinned, and
            // is gone otherwise. Its contents are left unset when it is hidden, because neither
            // branch below runs.
            holder.findViewById<ConstraintLayout>(R.id.clResSponsoredBlock).visibility =
                if (model.sponsoredBy.isNotEmpty() || model.isPinToTop)
                    View.VISIBLE
                else
                    View.GONE

            // Sponsorship is checked first, so a category that is both sponsored and pinned shows
            // only the sponsored badge.
            if (model.sponsoredBy.isNotEmpty()) {
                holder.findViewById<ConstraintLayout>(R.id.clResSponsored).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.badgeSponsoredBackground))
                holder.findViewById<ImageView>(R.id.imResPollSponsoredArrow).setImageResource(R.drawable.resources_sponsored_arrow)
                holder.findViewById<ImageView>(R.id.imResPollSponsoredArrow).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.badgeSponsoredBackground))
                holder.findViewById<AppCompatImageView>(R.id.imResSponsored).setImageResource(R.drawable.resources_star)
                // The badge icon is always white, while the background and arrow follow the config
                // colours.
                holder.findViewById<AppCompatImageView>(R.id.imResSponsored).setColorFilter(ContextCompat.getColor(context!!, R.color.colorWhite))
                // The sponsored label is the resources_sponsored string with the sponsor name
                // filled in.
                holder.findViewById<TextView>(R.id.tvResSponsored).text = holder.findViewById<TextView>(R.id.tvResSponsored).context.getString(
                    R.string.resources_sponsored,
                    model.sponsoredBy
                )
            } else if (model.isPinToTop) {
                // This branch runs only for pinned categories that are not sponsored, and uses the
                // pin colours and pin icons.
                holder.findViewById<ConstraintLayout>(R.id.clResSponsored).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.badgePinBackground))
                holder.findViewById<ImageView>(R.id.imResPollSponsoredArrow).setImageResource(R.drawable.resources_pinned_arrow)
                holder.findViewById<ImageView>(R.id.imResPollSponsoredArrow).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.badgePinBackground), PorterDuff.Mode.SRC_ATOP)
                holder.findViewById<AppCompatImageView>(R.id.imResSponsored).setImageResource(R.drawable.resources_img_pin)
                holder.findViewById<AppCompatImageView>(R.id.imResSponsored).setColorFilter(ContextCompat.getColor(context!!, R.color.colorWhite))
                holder.findViewById<TextView>(R.id.tvResSponsored).text = holder.findViewById<TextView>(R.id.tvResSponsored).context.getString(R.string.resources_pinned_post)
            }
        }
    }
}
