/*
 * Binds chat members into a share list where each row can be selected. On each bind the member
 * logo is loaded through BaseGlide, texts are colored from ModelConfigColor, and subtitle and
 * location rows with empty text are hidden before selection state is applied. Selection is kept in
 * the checked and disables lists, keyed by ExI.getModelId. setDisable replaces the disabled ids,
 * the row matching the id from ModelCacheSecurity is never selectable, and getIds exposes the
 * checked ids. Paging requests go to PresenterShareUsersList.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.selsatra.gen_models.ExI
import com.selsatra.module.utils._extensions.addRipple

import de.hdodenhof.circleimageview.CircleImageView

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterFragment
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class AdapterShareUsersList(layoutId: Int, fragment: BaseFragment): BaseAdapterFragment(layoutId, fragment) {

    /**
     * Read once when the adapter is created. The member whose id equals it is always shown as not
     * selectable.
     */
    private val userId = ModelCacheSecurity.getUserId()
    private val disables = ArrayList<String>()
    /**
     * Ids the user has selected, appended on check and removed on uncheck.
     */
    private val checked = ArrayList<String>()

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {

        if (model is ModelMember) {
            BaseGlide.loadUser(holder.context, model.logo).into(holder.findViewById<CircleImageView>(R.id.ivIconCommonSelect))
            holder.findViewById<TextView>(R.id.tvSubTitleCommonSelect).setTextColor(
                UtilsColor.parseColorConfig(ModelConfigColor.configColor?.companyPositionLarge)
            )
            holder.findViewById<TextView>(R.id.tvSubTitleCommonSelect2).setTextColor(
                UtilsColor.parseColorConfig(ModelConfigColor.configColor?.companyPositionLarge)
            )

            // Each optional row is hidden when its text is empty. For example, a member with an
            // empty secondProfileRow shows only the title, the third row and, if present, the
            // location.
            holder.findViewById<TextView>(R.id.tvSubTitleCommonSelect).visibility =
                    if (model.secondProfileRow.isEmpty()) View.GONE
                    else View.VISIBLE
            holder.findViewById<TextView>(R.id.tvSubTitleCommonSelect2).visibility =
                    if (model.thirdProfileRow.isEmpty()) View.GONE
                    else View.VISIBLE

            // The location row follows the same rule, keyed on locationProfileRow.
            holder.findViewById<LinearLayout>(R.id.llLocationCommonSelect).visibility =
                    if (model.locationProfileRow.isNotEmpty()) View.VISIBLE else View.GONE

            holder.findViewById<TextView>(R.id.tvTitleCommonSelect).setTextColor(
                UtilsColor.parseColorConfig(ModelConfigColor.configColor?.usernameCategoryTitle)
            )
            holder.findViewById<TextView>(R.id.tvTitleCommonSelect).text = model.visibleUsername
            holder.findViewById<TextView>(R.id.tvSubTitleCommonSelect).text = model.secondProfileRow
            holder.findViewById<TextView>(R.id.tvSubTitleCommonSelect2).text = model.thirdProfileRow
            holder.findViewById<ImageView>(R.id.ivLocationPinCommonSelect).setColorFilter(
                UtilsColor.parseColorConfig(ModelConfigColor.configColor?.location)
            )
            holder.findViewById<TextView>(R.id.tvLocationCommonSelect).setTextColor(
                UtilsColor.parseColorConfig(ModelConfigColor.configColor?.location)
            )
            holder.findViewById<TextView>(R.id.tvLocationCommonSelect).text = model.locationProfileRow

            initChecked(holder, model)
        }
    }

    override fun onNexPage(page: Int) {
        (presenter as PresenterShareUsersList).updateListPage(page)
    }

    /**
     * Replaces the disabled ids rather than adding to them. Only rows bound after this call see
     * the new list, since this method triggers no rebind itself.
     */
    fun setDisable(items: List<String>) {
        disables.clear()
        disables.addAll(items)
    }

    private fun initChecked(holder: View, model: ModelMember) {
        // If ExI.getModelId gives null, the row's checkbox and click handling are left as they
        // were.
        ExI.getModelId(model)?.let { id ->

            if (disables.contains(id) || userId == id) {
                holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).visibility = View.GONE
                holder.findViewById<ConstraintLayout>(R.id.body).setBackgroundColor(Color.WHITE)
                holder.findViewById<ConstraintLayout>(R.id.body).setOnClickListener(null)
                return
            }

            holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).visibility = View.VISIBLE

            UtilsColor.setCheckboxStateList(holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect))
            // Because views are recycled, the checked state is restored from checked rather than
            // kept from the view's previous binding.
            holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).isChecked = checked.contains(id)

            if (disables.contains(id)) {
                holder.findViewById<ConstraintLayout>(R.id.body).setOnClickListener(null)
                holder.findViewById<ConstraintLayout>(R.id.body).setBackgroundColor(ContextCompat.getColor(holder.findViewById<ConstraintLayout>(R.id.body).context, R.color.textButtonTransparentRippleColor))
            } else {
                holder.findViewById<ConstraintLayout>(R.id.body).addRipple()
                // A tap on the body flips the box and mirrors it in checked: the first tap on id
                // "b" appends "b", and a second tap removes it.
                holder.findViewById<ConstraintLayout>(R.id.body).setOnClickListener{
                    holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).isChecked = !holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).isChecked
                    if (holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).isChecked) checked.add(id)
                    else checked.remove(id)
                }
            }
        }
    }

    /**
     * Returns the same list object that taps keep changing, not a snapshot.
     */
    fun getIds(): List<String> = checked
}
