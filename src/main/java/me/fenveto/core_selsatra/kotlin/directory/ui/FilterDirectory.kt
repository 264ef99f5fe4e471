/*
 * Builds the directory screen's filter chips from the presenter's chip settings and the user
 * config's chip titles. Clicks are sent back to the presenter's filter map, and the list reloads
 * after each change.
 */
package me.fenveto.core_selsatra.kotlin.directory.ui

import android.content.Context
import android.util.AttributeSet
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser

/** The directory's chips: one per id of the menu's chips, titled from the user config's chips list. */
class FilterDirectory @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FiltersList(context, attrs, defStyleAttr) {

    fun initFilter(presenter: PresenterDirectory) {
        // Titles from the user config win. Failing that, the menu's comma-separated titles are
        // matched to keys by position, and the key itself is the last fallback. For example, keys
        // "a,b" with titles "Alpha" and no config give Alpha and b.
        val titles = ModelConfigUser.configUser?.chipsList.orEmpty().associate { it.id to it.title }
        val otherTitles = presenter.filterChipsTitle.orEmpty().split(",")
        val keys = presenter.filterChips.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // Chips whose key is already in the presenter's filters start with status 1.
        setChips(keys.mapIndexed { i, key -> key to (titles[key] ?: otherTitles.getOrNull(i)?.trim() ?: key) }, presenter.filters.mapValues { 1 })

        setOnClickListenerAll {
            presenter.removeFilterAll()
            presenter.updateList()
        }
        keys.forEach { key ->
            setOnClickListener(key) { _, status ->
                if (status == 1) {
                    presenter.removeFilter(key)
                } else {
                    presenter.setFilter(key)
                    setEnableChip(key)
                }
                presenter.updateList()
            }
        }
    }

    /** A chip chosen elsewhere ([customKey]) shows how many values it holds. */
    fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        // An empty list switches the chip off. Otherwise the chip shows the list's size, so three
        // values show "3".
        if (list.isEmpty()) setDisableChip(customKey) else setEnableChip(customKey, list.size.toString())
    }
}
