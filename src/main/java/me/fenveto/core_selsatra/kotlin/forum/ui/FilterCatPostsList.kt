/*
 * Mirrors the state of PresenterCatPostsList in the filter chips. initFilter must run first: it
 * loads the chip config, restores the joined chip, and decides whether the chapter chip shows. It
 * also wires the tap handlers, which change the presenter's filters or chapters and then reload.
 * The presenter calls changeFilter with the chapters picked later, so the chip follows its list.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import android.content.Context
import android.util.AttributeSet

import com.selsatra.gen_models.isHiddenSubgroup

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore

/**
 * Filter bar of the forum categories: joined categories only, and chapters (shown to a member of
 * two or more chapters when chapters are on).
 */
class FilterCatPostsList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FiltersList(context, attrs, defStyleAttr) {

    fun initFilter(presenter: PresenterCatPostsList) {
        // Along with the XML config, passes the number of chapters already chosen for the chapter
        // chip.
        setConfig(R.xml.filter_config_forum, hashMapOf(FILTER_FORUM_CHAPTER to presenter.chapters.size))
        // Turns the joined chip on again when the presenter already holds that filter, for example
        // after the view is rebuilt.
        if (presenter.filters.containsKey(FILTER_JOINED_FORUMS)) setEnableChip(FILTER_JOINED_FORUMS)
        // Counts only visible chapters, and no member counts as 0. With one visible and one hidden
        // chapter the count is 1, so the chip is hidden. It is also hidden when chapters are off
        // or the member's group is hidden.
        if ((ModelMember.getMe()?.chapters?.filter { !it.isHiddenSubgroup }?.size ?: 0) < 2 || !ModelConfigAppCore.isEnableChapters() || ModelMember.isHideMyGroup)
            hide(FILTER_FORUM_CHAPTER)
        // The reset action clears filters and chapters before reloading, so the list comes back
        // unfiltered.
        setOnClickListenerAll {
            presenter.removeFilterAll()
            presenter.updateList()
        }
        setOnClickListener(FILTER_JOINED_FORUMS) { key, state ->
            if (state == 1) presenter.removeFilter(key) else {
                presenter.setFilter(key)
                setEnableChip(key)
            }
            presenter.updateList()
        }
        // A tap on the chip while it is on clears the chapters and reloads. Otherwise the picker
        // opens with the current chapters, and its result arrives through the presenter's
        // subscribeSelect.
        setOnClickListener(FILTER_FORUM_CHAPTER) { _, state ->
            if (state == 1) {
                presenter.chapters.clear()
                presenter.updateList()
            } else context.startActivity(IntentSelect.viewArray(context, "ADAPTER_COMMON_CHAPTER", presenter.chapters))
        }
    }

    /** The chapters chosen in the picker: their count on the chip, or the chip off for none. */
    fun changeFilter(type: String, list: ArrayList<String>) {
        // Results of other pickers leave this chip as it is.
        if (type == "ADAPTER_COMMON_CHAPTER") {
            if (list.isEmpty()) setDisableChip(FILTER_FORUM_CHAPTER) else setEnableChip(FILTER_FORUM_CHAPTER, list.size.toString())
        }
    }
}
