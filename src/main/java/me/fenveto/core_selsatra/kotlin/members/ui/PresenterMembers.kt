/*
 * Drives the members list. It holds the filter state that the chips change, loads pages from the
 * members data source with those filters, and shows the stored list before the first request.
 * FilterMembers writes to filters and chapters through chip clicks. Picker answers arrive on the
 * Rx bus in subscribeSelect, which updates the same state, relabels the chip through the view and
 * reloads page 1.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.gen_models.findByType
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.module.utils._interfaces.FiltersListPresenter
import com.selsatra.module.utils._interfaces.SimpleSearchListPresenter
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusClickBackPressed
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList.Companion.FILTER_MEMBERS_LIST_FAVORITE
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList.Companion.FILTER_MEMBERS_LIST_NEAR_ME
import retrofit2.HttpException

@InjectViewState
@AutoInjectAppComponent
class PresenterMembers : BasePresenterKt<ViewMembers>(), SimpleSearchListPresenter, FiltersListPresenter {

    /**
     * Maps a chip key to its value; near me keeps its distance here.
     */
    override val filters = HashMap<String, String>()

    /** Chapter ids chosen in the chapter filter. */
    val chapters = arrayListOf<String>()

    /** The stored first page shows at once; page 1 from the server follows. */
    override fun onViewAttach() {
        updateListDb()
        updateList()
    }

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun updateListDb() {
        // Members stored under TYPE_LIST are shown before any request finishes.
        viewState.setAdapterItems(ModelMember.findByType("TYPE_LIST"))
    }

    override fun updateList() {
        updateListPage(1)
    }

    /** The near-me chip's distance (miles) is sent as a custom filter. */
    private fun customFilters(): String? = filters[FILTER_MEMBERS_LIST_NEAR_ME]?.let { "&near_me=$it" }

    override fun updateListPage(page: Int) {
        viewState.stateRefreshingView(page == 1)
        // Chips are turned off while a page loads and turned back on in doFinally, after success
        // or error.
        viewState.disableAll()
        // Only the unfiltered first page replaces the stored list.
        val update = page == 1 && getSearch() == null && filters.isEmpty() && chapters.isEmpty()
        // Example: page 1 with no search, filters or chapters passes update = true, while a
        // search, any chip or page 2 passes false. customFilters adds "&near_me=5" when the
        // distance is 5 and is null otherwise.
        val disposable = mDataManager.members.getListMembers(filters, chapters, getSearch(), page, update, customFilters())
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally {
                    viewState.stateRefreshingView(false)
                    viewState.enableAll()
                }
                .subscribe({
                    // Page 1 replaces the rows and later pages append. An HttpException shows
                    // nothing, and other errors go to the bus as a message.
                    if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it)
                }, { if (it !is HttpException) mRxBus.post(RxBusShowMessageError(it)) })
        addToUndisposable(disposable)
    }

    override fun removeFilterAll() {
        // Only clears the state; the caller reloads afterwards.
        filters.clear()
        chapters.clear()
    }

    @SubscribeRxBus
    override fun subscribeClickCloseSearch(): RxBusSubscribe<*> = RxBusSubscribe(RxBusClickBackPressed::class.java) {
        viewState.closeSearch()
    }

    /** A chapter or near-me choice from the picker the chips opened. */
    @SubscribeRxBus
    fun subscribeSelect(): RxBusSubscribe<*> = RxBusSubscribe(RxBusModelSelectCommon::class.java) {
        // Example: a near-me answer with ids ["10"] stores "10" as the distance, and only the
        // first id counts; a chapter answer replaces every chosen id. Any other type returns
        // before the chip or list changes.
        when (it.type) {
            "ADAPTER_COMMON_CHAPTER" -> chapters.apply { clear(); addAll(it.ids) }
            // near me drops favourites (the chips exclude each other)
            "ADAPTER_COMMON_NEAR_ME" -> if (it.ids.isEmpty()) removeFilter(FILTER_MEMBERS_LIST_NEAR_ME) else {
                removeFilter(FILTER_MEMBERS_LIST_FAVORITE)
                setFilter(FILTER_MEMBERS_LIST_NEAR_ME, it.ids.first())
            }
            else -> return@RxBusSubscribe
        }
        // A null customKey becomes an empty string.
        viewState.changeFilter(it.type, it.ids, it.customKey ?: "")
        updateList()
    }
}
