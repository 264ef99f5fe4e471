/*
 * Binds rows of a selectable list. Each row is either a member (avatar, name and up to three
 * optional text rows) or a plain titled entry, and the adapter tracks which item ids are selected
 * in the checked list the caller passes in. Every bind first runs initChecked, which uses type and
 * the disable list to decide whether the row shows a checkbox, a radio button or neither, and what
 * a click does. It then fills the layout that matches the item's class. Click handlers edit
 * checked directly, so the caller's list always holds the current selection. setItems and addItems
 * keep a cache of every item seen, one per id, and checkedItems and getIds build their results
 * from that cache.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.selsatra.base.BaseModel
import com.selsatra.gen_models.ExI
import com.selsatra.module.utils._extensions.addRipple

import de.hdodenhof.circleimageview.CircleImageView

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterActivity
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin._intents.noteUpdate
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCommonSelect
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.utils.updateList
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.select.PresenterUpdateLineSelect

/**
 * type picks the row mode and is compared with the ADAPTER_COMMON_SELECT_TYPE constants; checked
 * and disable hold model ids as strings, and checked is changed in place by row clicks.
 */
class AdapterCommonSelect(layoutRes: Int,
                          activity: BaseActivity,
                          val type: Int,
                          private val checked: ArrayList<String>,
                          val disable: ArrayList<String>)
    : BaseAdapterActivity(layoutRes, activity) {

    /**
     * Holds every item ever passed to setItems or addItems, one per id; it is replaced with a new
     * deduplicated list after each addition.
     */
    private var cacheItems: ArrayList<Any> = ArrayList()

    /**
     * initChecked runs before the class check, so every model gets its selection control set. A
     * model that is neither class leaves both content layouts with whatever visibility the
     * recycled view already had.
     */
    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        initChecked(holder, model)
        when (model) {
            is ModelMember -> {
                holder.findViewById<ConstraintLayout>(R.id.tvUserCommonSelect).visibility = View.VISIBLE
                holder.findViewById<ConstraintLayout>(R.id.tvEasyCommonSelect).visibility = View.GONE
                initUser(holder, model)
            }
            is ModelCommonSelect -> {
                holder.findViewById<ConstraintLayout>(R.id.tvUserCommonSelect).visibility = View.GONE
                holder.findViewById<ConstraintLayout>(R.id.tvEasyCommonSelect).visibility = View.VISIBLE
                initModelCommon(holder, model)
            }
        }
    }

    /**
     * Sends the page number to the attached presenter, chosen by its class; any other presenter
     * type makes this do nothing.
     */
    override fun onNexPage(page: Int) {
        when (presenter) {
            is PresenterCommonSelect -> (presenter as PresenterCommonSelect).updateList(page)
            is PresenterUpdateLineSelect -> (presenter as PresenterUpdateLineSelect).updateListPage(page)
        }
    }

    private fun initModelCommon(holder: View, model: ModelCommonSelect) {
        // The title color is read from the colour config on every bind; when getConfigColor
        // returns null, parseColorConfig receives null.
        holder.findViewById<TextView>(R.id.tvEasyTitleCommonSelect)
            .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        holder.findViewById<TextView>(R.id.tvEasyTitleCommonSelect).text = model.modelTitle
    }

    private fun initUser(holder: View, model: ModelMember) {
        BaseGlide.loadUser(holder.context, model.logo).into(holder.findViewById<CircleImageView>(R.id.ivIconCommonSelect))
        holder.findViewById<TextView>(R.id.tvSubTitleCommonSelect).setTextColor(
            UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.companyPositionLarge))
        holder.findViewById<TextView>(R.id.tvSubTitleCommonSelect2).setTextColor(
            UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.companyPositionLarge))
        // Each optional row is hidden when its text is empty, so a member with an empty
        // thirdProfileRow shows only the name and the second row.
        holder.findViewById<TextView>(R.id.tvSubTitleCommonSelect).visibility =
                if(model.secondProfileRow.isEmpty()) View.GONE else View.VISIBLE
        holder.findViewById<TextView>(R.id.tvSubTitleCommonSelect2).visibility =
                if(model.thirdProfileRow.isEmpty()) View.GONE else View.VISIBLE
        holder.findViewById<LinearLayout>(R.id.llLocationCommonSelect).visibility =
                if(model.locationProfileRow.isEmpty()) View.GONE else View.VISIBLE
        holder.findViewById<TextView>(R.id.tvTitleCommonSelect).setTextColor(UtilsColor.parseColorConfig(
            ModelConfigColor.getConfigColor()?.usernameCategoryTitle))
        holder.findViewById<TextView>(R.id.tvTitleCommonSelect).text = model.visibleUsername
        holder.findViewById<TextView>(R.id.tvSubTitleCommonSelect).text = model.secondProfileRow
        holder.findViewById<TextView>(R.id.tvSubTitleCommonSelect2).text = model.thirdProfileRow
        holder.findViewById<TextView>(R.id.tvLocationCommonSelect).text = model.locationProfileRow
        holder.findViewById<ImageView>(R.id.ivLocationPinCommonSelect)
            .setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
        holder.findViewById<TextView>(R.id.tvLocationCommonSelect)
            .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
    }

    private fun initChecked(holder: View, model: Any) {
        // A BaseModel supplies its own id; any other model goes through ExI.getModelId and falls
        // back to "0" on null, so all such id-less models share the id "0".
        val modelId = when(model) {
            is BaseModel -> model.modelId
            else -> ExI.getModelId(model) ?: "0"
        }
        // The state lists are reapplied on every bind because recycled views may come from any
        // row.
        UtilsColor.setRadioButtonStateList(holder.findViewById<RadioButton>(R.id.radioButtonCommonSelect))
        UtilsColor.setCheckboxStateList(holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect))

        // A disabled id that is not already checked gets no control and no click; for example,
        // with disable = ["5"] and checked = [], row 5 is shown bare on white. With checked =
        // ["5"], it goes to the branches below and shows as locked but selected.
        if (disable.contains(modelId) && !checked.contains(modelId)){
            holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).visibility = View.GONE
            holder.findViewById<RadioButton>(R.id.radioButtonCommonSelect).visibility = View.GONE
            holder.findViewById<ConstraintLayout>(R.id.body).setBackgroundColor(Color.WHITE)
            holder.findViewById<ConstraintLayout>(R.id.body).setOnClickListener(null)
        } else {
            // check: multiple choice, click: opens the note update screen, anything else: single choice
            when(type) {
                ADAPTER_COMMON_SELECT_TYPE_CHECK -> {
                    holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).visibility = View.VISIBLE
                    holder.findViewById<RadioButton>(R.id.radioButtonCommonSelect).visibility = View.INVISIBLE
                    // Both the checked state and the listener are set on every bind so that a
                    // recycled row never keeps the state of the row it showed before.
                    holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).isChecked = checked.contains(modelId)
                    if (!disable.contains(modelId)) {
                        holder.findViewById<ConstraintLayout>(R.id.body).addRipple()
                        // Each tap flips the box and mirrors the new state into checked: adding
                        // the id when ticked, removing it when cleared.
                        holder.findViewById<ConstraintLayout>(R.id.body).setOnClickListener {
                            holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).isChecked =
                                !holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).isChecked
                            if (holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).isChecked) {
                                checked.add(modelId)
                            } else {
                                checked.remove(modelId)
                            }
                        }
                    } else {
                        // This row is disabled but already selected, so the box stays visible and
                        // ticked, clicks are removed and the background is tinted.
                        holder.findViewById<ConstraintLayout>(R.id.body).setOnClickListener(null)
                        holder.findViewById<ConstraintLayout>(R.id.body).setBackgroundColor(
                            ContextCompat.getColor(holder.findViewById<ConstraintLayout>(R.id.body).context,
                                R.color.textButtonTransparentRippleColor))
                    }
                }
                ADAPTER_COMMON_SELECT_TYPE_CLICK -> {
                    holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).visibility = View.GONE
                    holder.findViewById<RadioButton>(R.id.radioButtonCommonSelect).visibility = View.GONE
                    if (!disable.contains(modelId)) {
                        holder.findViewById<ConstraintLayout>(R.id.body).addRipple()
                        // Opens the note update screen for this row's id; tapping never changes
                        // checked in this mode.
                        holder.findViewById<ConstraintLayout>(R.id.body).setOnClickListener { v ->
                            v.context.startActivity(IntentMembers.noteUpdate(v.context, modelId))
                        }
                    } else {
                        holder.findViewById<ConstraintLayout>(R.id.body).setOnClickListener(null)
                        holder.findViewById<ConstraintLayout>(R.id.body).setBackgroundColor(
                            ContextCompat.getColor(holder.findViewById<ConstraintLayout>(R.id.body).context,
                                R.color.textButtonTransparentRippleColor))
                    }

                }
                else -> {
                    holder.findViewById<CheckBox>(R.id.checkBoxCommonSelect).visibility = View.INVISIBLE
                    holder.findViewById<RadioButton>(R.id.radioButtonCommonSelect).visibility = View.VISIBLE
                    holder.findViewById<RadioButton>(R.id.radioButtonCommonSelect).isChecked = checked.contains(modelId)
                    if (!disable.contains(modelId)) {
                        holder.findViewById<ConstraintLayout>(R.id.body).addRipple()
                        // Keeps at most one id selected. For example, with checked = ["3"],
                        // tapping row 7 takes "3", clears the list, rebinds row 3 through
                        // updateItemById so its radio turns off, then ticks row 7, leaving checked
                        // = ["7"]. Tapping the row that is already selected clears the list and
                        // adds the same id back.
                        holder.findViewById<ConstraintLayout>(R.id.body).setOnClickListener {
                            if (checked.isNotEmpty()) {
                                val targetId = checked.first()
                                checked.clear()
                                updateItemById(targetId)
                            }
                            holder.findViewById<RadioButton>(R.id.radioButtonCommonSelect).isChecked = true
                            checked.add(modelId)
                        }
                    } else {
                        holder.findViewById<ConstraintLayout>(R.id.body).setOnClickListener(null)
                        holder.findViewById<ConstraintLayout>(R.id.body).setBackgroundColor(
                            ContextCompat.getColor(holder.findViewById<ConstraintLayout>(R.id.body).context,
                                R.color.textButtonTransparentRippleColor))
                    }
                }
            }
        }
    }

    /**
     * Walks the cache in order and returns each item whose id is checked and not disabled, once
     * per id. For example, with checked = ["2","5"] and disable = ["5"], only item 2 is returned,
     * even though row 5 shows as ticked.
     */
    fun checkedItems(): List<Any> {
        val items = ArrayList<Any>()
        cacheItems.forEach {
            val id = ExI.getModelId(it) ?: "0"
            if(checked.contains(id) && !disable.contains(id) && items.none { item -> (ExI.getModelId(item) ?: "0") == id }) { items.add(it) }
        }
        return items
    }

    /**
     * Applies the same filter as checkedItems but returns ids, in cache order rather than in the
     * order they were selected.
     */
    fun getIds(): ArrayList<String> {
        val ids = ArrayList<String>()
        cacheItems.forEach {
            val id = ExI.getModelId(it) ?: "0"
            if(checked.contains(id) && !disable.contains(id) && !ids.contains(id)) { ids.add(id) }
        }
        return ids
    }

    override fun setItems(items: List<Any>) {
        super.setItems(items)
        // The cache is never emptied here, so items from earlier lists still count in checkedItems
        // and getIds; it keeps one item per id.
        cacheItems.addAll(items)
        // distinctBy keeps the first occurrence, so an item sent again with the same id leaves the
        // older object in the cache; all items whose id is null collapse into one entry.
        cacheItems = ArrayList(cacheItems.distinctBy { ExI.getModelId(it) })
    }

    override fun addItems(items: List<Any>) {
        super.addItems(items)
        // Merges the new page into the cache the same way setItems does, keeping earlier entries
        // for ids that repeat.
        cacheItems.addAll(items)
        cacheItems = ArrayList(cacheItems.distinctBy { ExI.getModelId(it) })
    }

}
