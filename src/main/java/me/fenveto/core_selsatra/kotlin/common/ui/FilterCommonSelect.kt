/*
 * Sets up the member filter chips for a list screen and ties each chip to a PresenterCommonSelect.
 * initFilter must run first, because it stores the presenter that changeFilter later uses. It
 * loads the chip config, hides the chapter and near-me chips when they don't apply, and sets the
 * tap handlers. Each handler changes the presenter's filters and then reloads the list. Some taps
 * open a selection screen instead, and changeFilter applies the chosen result. The favourite and
 * near-me filters can't both be on: turning one on clears the other, both on the chip and in the
 * presenter.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.selsatra.gen_models.isDisableNearMe
import com.selsatra.gen_models.isHiddenSubgroup

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser

class FilterCommonSelect @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FiltersList(context, attrs, defStyleAttr) {

    lateinit var presenter: PresenterCommonSelect

    fun initFilter(presenter: PresenterCommonSelect) {
        this.presenter = presenter
        val filterMap = hashMapOf<String, Int>()
        // The chapter chip is set up with the number of chapters already selected in the
        // presenter.
        filterMap[FILTER_MEMBERS_CHAPTER] = presenter.chapters.size
        setConfig(R.xml.filter_config_common_select_members, filterMap)

        // The near-me check only runs when a user config exists. The chip is hidden if coarse
        // location permission is missing or the config turns near-me off.
        ModelConfigUser.getConfigUser()?.also {
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
                hide(FILTER_MEMBERS_LIST_NEAR_ME)
            } else {
                if (it.isDisableNearMe()) {
                    hide(FILTER_MEMBERS_LIST_NEAR_ME)
                }
            }
        }

        // Counts the user's chapters that are not hidden subgroups, or 0 when there is no current
        // member. For example, 3 chapters with 2 hidden gives 1, which hides the chapter chip
        // below.
        val hideMyChapters = ModelMember.me?.chapters?.filterNot {
            it.isHiddenSubgroup()
        }?.size ?: 0

        if (hideMyChapters < 2 || !ModelConfigAppCore.isEnableChapters() || ModelMember.isHideMyGroup) {
            hide(FILTER_MEMBERS_CHAPTER)
        }

        // The "all" chip clears every presenter filter and reloads the list.
        setOnClickListenerAll {
            presenter.removeFilterAll()
            presenter.updateList()
        }
        // A status of 1 is treated as the chip being on. Tapping it then clears both the shared
        // FILTER_CHAPTER_ITEMS and the presenter's chapters. Otherwise the tap opens the chapter
        // picker with the current selection.
        setOnClickListener(FILTER_MEMBERS_CHAPTER) { _, status ->
            if (status == 1) {
                StaticVariable.FILTER_CHAPTER_ITEMS.clear()
                presenter.chapters.clear()
                presenter.updateList()
            } else {
                context.startActivity(IntentSelect.viewArray(
                    context, "ADAPTER_COMMON_CHAPTER", presenter.chapters))
            }
        }

        setOnClickListener(FILTER_MEMBERS_LIST_FAVORITE) { _, status ->
            if (status == 1) {
                presenter.removeFilter(FILTER_MEMBERS_LIST_FAVORITE)
            } else {
                // Near-me is turned off, on the chip and in the presenter, before favourite is
                // turned on.
                setDisableChip(FILTER_MEMBERS_LIST_NEAR_ME)
                presenter.removeFilter(FILTER_MEMBERS_LIST_NEAR_ME)

                presenter.setFilter(FILTER_MEMBERS_LIST_FAVORITE)
                setEnableChip(FILTER_MEMBERS_LIST_FAVORITE)
            }
            presenter.updateList()
        }

        setOnClickListener(FILTER_MEMBERS_LIST_NEAR_ME) { _, status ->
            if (status == 1) {
                presenter.removeFilter(FILTER_MEMBERS_LIST_NEAR_ME)
            } else {
                // When near-me is off, the tap opens a picker seeded with the current near-me
                // value, or "" if none is set. The list is still reloaded right away.
                context.startActivity(IntentSelect.viewArray(
                    context, "ADAPTER_COMMON_NEAR_ME",
                    arrayListOf(presenter.filters[FILTER_MEMBERS_LIST_NEAR_ME] ?: "")))
            }
            presenter.updateList()
        }
    }

    /**
     * Handles the types that initFilter sends to IntentSelect.viewArray, plus
     * "ADAPTER_COMMON_CHAPTER_CATEGORY". The chip label is the list size, so 3 chosen chapters
     * show "3". Unknown types are ignored.
     */
    fun changeFilter(type: String, list: ArrayList<String>) {
        when(type) {
            "ADAPTER_COMMON_CHAPTER" ->
                setEnableChip(FILTER_MEMBERS_CHAPTER, list.size.toString())
            "ADAPTER_COMMON_CHAPTER_CATEGORY" ->
                setEnableChip(FILTER_MEMBERS_CHAPTER, list.size.toString())
            "ADAPTER_COMMON_NEAR_ME" -> {
                // Turning near-me on clears favourite, the same way the favourite handler clears
                // near-me.
                setDisableChip(FILTER_MEMBERS_LIST_FAVORITE)
                presenter.removeFilter(FILTER_MEMBERS_LIST_FAVORITE)
                setEnableChip(FILTER_MEMBERS_LIST_NEAR_ME, list.size.toString())
            }
        }
    }
}
