/*
 * Binds rows of a member list, each a ModelMemberShort with avatar, name and a checkbox that
 * mirrors the model's isSelected flag. Tapping a row flips the flag and the box together, then
 * calls stateRefreshingView(false) on the owning activity, which must be an
 * ActivityMembersBlocked. isChecked reports whether any item is currently selected.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.hdodenhof.circleimageview.CircleImageView
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterActivity
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberShort
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class AdapterMembersBlocked(layoutId: Int, activity: BaseActivity) : BaseAdapterActivity(layoutId, activity) {
    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        // Other item types are not bound, so their row keeps whatever content it already had.
        if(model is ModelMemberShort) {

            UtilsColor.setCheckboxStateList(holder.findViewById<CheckBox>(R.id.checkBoxUserDelete))
            BaseGlide.loadUser(holder.context, model.image).into(holder.findViewById<CircleImageView>(R.id.ivUserLogo))
            holder.findViewById<TextView>(R.id.tvUserName).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.usernameCategoryTitle))
            holder.findViewById<TextView>(R.id.tvUserName).text = model.name
            holder.findViewById<CheckBox>(R.id.checkBoxUserDelete).isChecked = model.isSelected

            holder.findViewById<ConstraintLayout>(R.id.itemBlock).setOnClickListener {
                // The new flag is the opposite of the box's current state, e.g. a checked box
                // gives false and then unchecks.
                model.isSelected = !holder.findViewById<CheckBox>(R.id.checkBoxUserDelete).isChecked
                holder.findViewById<CheckBox>(R.id.checkBoxUserDelete).isChecked = model.isSelected

                (activity as ActivityMembersBlocked).stateRefreshingView(false)
            }
        }
    }

    /**
     * Returns on the first selected member; an empty list, nulls and other item types all lead to
     * false.
     */
    fun isChecked(): Boolean {
        items.forEach {
            if((it != null) && (it is ModelMemberShort) && (it.isSelected))
                return true
        }

        return false
    }

    /**
     * Does nothing for any page number.
     */
    override fun onNexPage(page: Int) {}
}
