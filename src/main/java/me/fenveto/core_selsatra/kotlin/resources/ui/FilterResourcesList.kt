/*
 * Sets up the chapter filter chip for the resource-category list. It mirrors the resources filter,
 * but uses its own config, chip key, shared StaticVariable list and selection type
 * "ADAPTER_COMMON_CHAPTER_CATEGORY". initFilter wires the chip to a PresenterResCategory only
 * under three conditions: the member has at least two non-hidden chapters, chapters are enabled,
 * and the member's own group is shown. changeFilter updates the chip after the selection screen
 * returns.
 */
package me.fenveto.core_selsatra.kotlin.resources.ui

import android.content.Context
import android.util.AttributeSet

import com.selsatra.gen_models.isHiddenSubgroup

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect

class FilterResourcesList @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) : FiltersList(context, attrs, defStyleAttr) {

    fun initFilter(presenter: PresenterResCategory) {
        // A missing member or chapter list counts as 0 through the elvis, so the filter stays
        // unconfigured.
        if ((ModelMember.getMe()?.chapters?.filter { !it.isHiddenSubgroup }?.size ?: 0) >= 2 && ModelConfigAppCore.isEnableChapters() && !ModelMember.isHideMyGroup) {
            // The chip starts from the size of the presenter's current chapter selection.
            setConfig(R.xml.filter_config_resources_category, hashMapOf(FILTER_RESOURCES_CATEGORY_CHAPTER to presenter.chapters.size))
            setOnClickListenerAll {
                presenter.removeFilterAll()
                presenter.updateList()
            }

            setOnClickListener(FILTER_RESOURCES_CATEGORY_CHAPTER) { _, id ->
                when (id) {
                    // Id 1 clears FILTER_CHAPTER_CATEGORY_ITEMS and the presenter's chapters, then
                    // reloads. Any other id opens the selection screen, passing the current
                    // chapters.
                    1 -> {
                        StaticVariable.FILTER_CHAPTER_CATEGORY_ITEMS.clear()
                        presenter.chapters.clear()
                        presenter.updateList()
                    }
                    else -> {
                        context.startActivity(IntentSelect.viewArray(context, "ADAPTER_COMMON_CHAPTER_CATEGORY", presenter.chapters))
                    }
                }
            }
        }
    }

    fun changeFilter(type: String, list: ArrayList<String>) {
        when (type) {
            "ADAPTER_COMMON_CHAPTER_CATEGORY" -> {
                // With no chapters selected the chip is disabled; otherwise its label is the
                // count, for example "2" for two chapters. Other types change nothing.
                if (list.isEmpty()) {
                    setDisableChip(FILTER_RESOURCES_CATEGORY_CHAPTER)
                } else {
                    setEnableChip(FILTER_RESOURCES_CATEGORY_CHAPTER, list.size.toString())
                }
            }
        }
    }
}
