/*
 * Sets up the members list filter chips and keeps them in step with PresenterMembers. initFilter
 * loads the chip layout, hides chips and wires each chip's click to change the presenter's filters
 * and reload the list. The chapter chip, and near me when off, open a picker activity instead of
 * filtering at once. The picked values come back through changeFilter, which sets the chip's count
 * label. The presenter's filters map and chapters list are the state that the chips and the
 * presenter share.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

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
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser

/**
 * The members list's chips: favourites, near me and chapters, those named in the user config's
 * filterChips (comma-separated keys). Near me and chapters hide on the same terms as in the member
 * picker (FilterCommonSelect).
 */
class FilterMembers @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FiltersList(context, attrs, defStyleAttr) {

    fun initFilter(presenter: PresenterMembers, nameMenu: String) {
        // Loads the chip set from XML and gives the chapter chip the number of chapters already
        // chosen in the presenter.
        setConfig(R.xml.filter_config_members, hashMapOf(FILTER_MEMBERS_CHAPTER to presenter.chapters.size))
        // Splits on commas and trims each key, so " a , b " gives ["a", "b"]; a chip whose key is
        // not in this list is hidden next.
        val keys = ModelConfigUser.configUser?.filterChips.orEmpty().split(",").map { it.trim() }
        listOf(FILTER_MEMBERS_LIST_FAVORITE, FILTER_MEMBERS_LIST_NEAR_ME, FILTER_MEMBERS_CHAPTER).filter { it !in keys }.forEach { hide(it) }
        // Near me is also hidden without coarse location permission or when the user config
        // disables it; a null config does not hide it through this check.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            || ModelConfigUser.configUser?.isDisableNearMe() == true) {
            hide(FILTER_MEMBERS_LIST_NEAR_ME)
        }
        // Counts the user's chapters that are not hidden subgroups, and gives 0 when there is no
        // signed-in member. Example: 3 chapters with one hidden gives 2, which keeps the chip if
        // chapters are enabled and my group is not hidden.
        val chapters = ModelMember.me?.chapters?.filterNot { it.isHiddenSubgroup() }?.size ?: 0
        if (chapters < 2 || !ModelConfigAppCore.isEnableChapters() || ModelMember.isHideMyGroup) {
            hide(FILTER_MEMBERS_CHAPTER)
        }

        // The all chip clears every filter and chapter in the presenter and then reloads page 1.
        setOnClickListenerAll {
            presenter.removeFilterAll()
            presenter.updateList()
        }
        setOnClickListener(FILTER_MEMBERS_CHAPTER) { key, status ->
            AnalyticsEvents.get().eventUserClickFilterAppUsers(nameMenu, key)
            // A chip already on (status 1) clears the chosen chapters both in StaticVariable and
            // in the presenter, then reloads; a chip that is off opens the chapter picker with the
            // current ids.
            if (status == 1) {
                StaticVariable.FILTER_CHAPTER_ITEMS.clear()
                presenter.chapters.clear()
                presenter.updateList()
            } else {
                context.startActivity(IntentSelect.viewArray(context, "ADAPTER_COMMON_CHAPTER", presenter.chapters))
            }
        }
        // Favourites and near me exclude each other.
        setOnClickListener(FILTER_MEMBERS_LIST_FAVORITE) { key, status ->
            AnalyticsEvents.get().eventUserClickFilterAppUsers(nameMenu, key)
            // On: the tap removes favourites. Off: near me is switched off and its distance
            // dropped before favourites is set, and one reload at the end covers both changes.
            if (status == 1) {
                presenter.removeFilter(key)
            } else {
                setDisableChip(FILTER_MEMBERS_LIST_NEAR_ME)
                presenter.removeFilter(FILTER_MEMBERS_LIST_NEAR_ME)
                presenter.setFilter(key)
                setEnableChip(key)
            }
            presenter.updateList()
        }
        // The distance is picked in the picker; its answer comes back through changeFilter.
        setOnClickListener(FILTER_MEMBERS_LIST_NEAR_ME) { key, status ->
            AnalyticsEvents.get().eventUserClickFilterAppUsers(nameMenu, key)
            // On: the tap removes the distance and reloads. Off: the picker opens with the current
            // distance, or an empty string when none is set, and the list reloads only once
            // PresenterMembers gets the answer.
            if (status == 1) {
                presenter.removeFilter(key)
                presenter.updateList()
            } else {
                context.startActivity(IntentSelect.viewArray(context, "ADAPTER_COMMON_NEAR_ME", arrayListOf(presenter.filters[key] ?: "")))
            }
        }
    }

    /** A picker's answer: the chip shows how many values were chosen (none switches it off). */
    fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        // Example: a near-me answer with one distance turns favourites off and labels near me "1";
        // an empty chapter answer switches the chapter chip off. Other types use customKey as the
        // chip key.
        val key = when (type) {
            "ADAPTER_COMMON_CHAPTER" -> FILTER_MEMBERS_CHAPTER
            "ADAPTER_COMMON_NEAR_ME" -> FILTER_MEMBERS_LIST_NEAR_ME.also { if (list.isNotEmpty()) setDisableChip(FILTER_MEMBERS_LIST_FAVORITE) }
            else -> customKey
        }
        if (list.isEmpty()) setDisableChip(key) else setEnableChip(key, list.size.toString())
    }
}
