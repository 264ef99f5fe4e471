/*
 * Binds chat groups into a share list where each row can be selected. On each bind the group icon
 * is reset, then filled from a bitmap cached in BaseSharedPreferences or a loading placeholder,
 * and PresenterShareGroupList is asked to generate the image. Selection lives in the adapter's
 * checked and disables lists, keyed by ExI.getModelId, so recycled rows are restored from those
 * lists rather than from the views. getIds hands the checked ids to callers, and paging requests
 * go to the presenter.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.selsatra.gen_models.ExI
import com.selsatra.module.utils._extensions.addRipple

import de.hdodenhof.circleimageview.CircleImageView

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterFragment
import me.fenveto.core_selsatra.kotlin._base.BaseSharedPreferences
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ModelChatGroup
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdapterShareGroupList(layoutId: Int, fragment: BaseFragment): BaseAdapterFragment(layoutId, fragment), KoinComponent {

    private val preferences: BaseSharedPreferences by inject()
    private val disables = ArrayList<String>()
    /**
     * Ids the user has selected, in the order they were last checked.
     */
    private val checked = ArrayList<String>()

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {

        if (model is ModelChatGroup) {

            // The icon is reset to the default image first, so a recycled row never keeps the
            // previous group's icon, for example when dialogPhoto is empty.
            holder.findViewById<CircleImageView>(R.id.ivIconCommonSelect).setImageResource(R.drawable.common_default_image)
            // The photo key is stored as a view tag so the asynchronous callback below can tell
            // whether this view has since been bound to another group.
            holder.findViewById<CircleImageView>(R.id.ivIconCommonSelect).setTag(R.id.ivIconCommonSelect, model.dialogPhoto)

            if (model.dialogPhoto.isNotEmpty()) {

                // A cached bitmap is shown at once. Either way the presenter is still asked to
                // generate the image, so the cache is refreshed on every bind.
                if (preferences.getBitmap(model.dialogPhoto) != null) {
                    holder.findViewById<CircleImageView>(R.id.ivIconCommonSelect).setImageBitmap(preferences.getBitmap(model.dialogPhoto))
                } else {
                    holder.findViewById<CircleImageView>(R.id.ivIconCommonSelect).setImageResource(R.drawable.common_default_load)
                }

                (presenter as PresenterShareGroupList).generateGroupImage(model.dialogPhoto) {
                    // The result is stored even when it is null, but only a non-null bitmap
                    // replaces the icon, and only while the row still shows this photo.
                    preferences.setBitmap(model.dialogPhoto, it)
                    it?.let { icon -> holder.findViewById<CircleImageView>(R.id.ivIconCommonSelect).takeIf { v -> v.getTag(R.id.ivIconCommonSelect) == model.dialogPhoto }?.setImageBitmap(icon) }
                }
            }

            holder.findViewById<TextView>(R.id.tvTitleCommonSelect).setTextColor(
                    UtilsColor.parseColorConfig(ModelConfigColor.configColor?.usernameCategoryTitle)
            )
            holder.findViewById<TextView>(R.id.tvTitleCommonSelect).text = model.dialogName

            holder.findViewById<TextView>(R.id.tvSubTitleCommonSelect).setTextColor(
                    UtilsColor.parseColorConfig(ModelConfigColor.configColor?.companyPositionLarge)
            )
            holder.findViewById<TextView>(R.id.tvSubTitleCommonSelect).text = model.lastMessage.text

            initChecked(holder, model)

        }


    }

    override fun onNexPage(page: Int) {
        (presenter as PresenterShareGroupList).updateListPage(page)
    }

    /**
     * Applies selection state for the row's id. If ExI.getModelId gives null, nothing here touches
     * the checkbox or the click handling.
     */
    private fun initChecked(holder: View, model: ModelChatGroup) {
        ExI.getModelId(model)?.let { id ->

            if (disables.contains(id)) {
                holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).visibility = View.GONE
                holder.findViewById<ConstraintLayout>(R.id.body).setBackgroundColor(Color.WHITE)
                holder.findViewById<ConstraintLayout>(R.id.body).setOnClickListener(null)
                return
            }

            UtilsColor.setCheckboxStateList(holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect))
            holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).visibility = View.VISIBLE
            // The state comes from checked and not from the view, because the view may have shown
            // another id before.
            holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).isChecked = checked.contains(id)

            if (disables.contains(id)) {
                holder.findViewById<ConstraintLayout>(R.id.body).setOnClickListener(null)
                holder.findViewById<ConstraintLayout>(R.id.body).setBackgroundColor(ContextCompat.getColor(holder.findViewById<ConstraintLayout>(R.id.body).context, R.color.textButtonTransparentRippleColor))
            } else {
                holder.findViewById<ConstraintLayout>(R.id.body).addRipple()
                // Tapping anywhere on the body flips the box and keeps checked in step: tapping id
                // "a" once appends it, and tapping it again removes it.
                holder.findViewById<ConstraintLayout>(R.id.body).setOnClickListener{
                    holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).isChecked = !holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).isChecked
                    if (holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).isChecked) checked.add(id)
                    else checked.remove(id)
                }
            }
        }
    }

    /**
     * Returns the checked list itself, not a copy, so taps made later show up in a list obtained
     * earlier.
     */
    fun getIds(): List<String> = checked
}
