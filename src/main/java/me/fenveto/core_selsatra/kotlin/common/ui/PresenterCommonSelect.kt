/*
 * Keeps the picker's search query, filter keys and chosen chapters. It reloads page 1 when the
 * view attaches, when the query changes, or when a chip choice arrives on the bus. setFilter,
 * removeFilter and removeFilterAll only change state; the caller must call updateList afterwards.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import io.reactivex.disposables.Disposable
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.BaseSharedPreferences
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.common.utils.updateList
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The picker of [type] (ADAPTER_COMMON_*): its rows page by page (common.utils.updateList), the
 * search query, and for members the filter chips (favourites, near me, chapters).
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterCommonSelect(
    val type: String,
    val params: JSONObject,
    val customKey: String,
    val isCustomSearchable: Boolean,
    val customTitle: String
) : BasePresenterKt<ViewCommonSelect>(), KoinComponent {

    /**
     * Fetched from Koin on first use only.
     */
    val preferences: BaseSharedPreferences by lazy { get<BaseSharedPreferences>() }

    val chapters = ArrayList<String>()
    val filters = HashMap<String, String>()
    var search: String? = null
    var listLoad: Disposable? = null

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() = updateList()

    fun updateList() = updateList(1)

    fun querySearch(query: String?) {
        search = query
        updateList()
    }

    fun setFilter(key: String) {
        // The key is stored as its own value, so setting a filter twice leaves one entry.
        filters[key] = key
    }

    fun removeFilter(key: String) {
        filters.remove(key)
    }

    fun removeFilterAll() {
        filters.clear()
        // Chapters are cleared along with the filters.
        chapters.clear()
    }

    /** The chapters or the near-me distance chosen for the member filter chips. */
    @SubscribeRxBus
    fun subscribeSelect() = RxBusSubscribe(RxBusModelSelectCommon::class.java) {
        // Only member pickers react; every other picker ignores these events.
        if (!type.startsWith("ADAPTER_COMMON_USER")) return@RxBusSubscribe
        // Chapters replace the previous choice. Near-me stores the first id, so ids ["10"] set the
        // filter to "10". An empty list leaves the state unchanged and skips the reload.
        when (it.type) {
            "ADAPTER_COMMON_CHAPTER" -> chapters.apply { clear(); addAll(it.ids) }
            "ADAPTER_COMMON_NEAR_ME" -> filters[FiltersList.FILTER_MEMBERS_LIST_NEAR_ME] = it.ids.firstOrNull() ?: return@RxBusSubscribe
            else -> return@RxBusSubscribe
        }
        // The view updates its chips first, then the list reloads from page 1.
        viewState.changeFilter(it.type, it.ids)
        updateList()
    }
}
