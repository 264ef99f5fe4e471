/*
 * Builds each page of events from four inputs: the search text, the filters map, and the tags and
 * cats lists. All four are read again on every page request. Bus events replace tags or cats and
 * reload, pass pushed event changes and calendar dates on to the view, and close the search on
 * back press. changeSchedule runs apart from the list and reports only through its callback.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.module.utils._interfaces.FiltersListPresenter
import com.selsatra.module.utils._interfaces.SimpleSearchListPresenter
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusClickBackPressed
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.events.base.RxBusEventsCalendarDate
import me.fenveto.core_selsatra.kotlin.events.base.RxBusPushEventsPublicUpdate
import me.fenveto.core_selsatra.kotlin.events.data_events.getListEvents

/** The events list: search, filter chips ([filters]), the tags tapped in rows and the chosen categories. */
@InjectViewState
@AutoInjectAppComponent
class PresenterEventsList : BasePresenterKt<ViewEventsList>(), FiltersListPresenter, SimpleSearchListPresenter {

    /**
     * These collections live as long as the presenter. In this class, tags and cats change only
     * through subscribeSelect and removeFilterAll.
     */
    override val filters = HashMap<String, String>()
    val tags = ArrayList<String>()
    val cats = ArrayList<String>()

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {
        updateList()
    }

    override fun updateListDb() {}

    override fun updateList() {
        updateListPage(1)
    }

    override fun updateListPage(page: Int) {
        loadPage(page, dataManager.events.getListEvents(getSearch(), filters, tags, cats, page))
    }

    /**
     * Clears all three collections without reloading; the list changes only on the next
     * updateList.
     */
    override fun removeFilterAll() {
        filters.clear()
        tags.clear()
        cats.clear()
    }

    /** Adds the event to my schedule or removes it ([current] is its state now); [result] gets the new state, or null on failure. */
    fun changeSchedule(eventId: String, current: Boolean, result: (Boolean?) -> Unit) {
        // Sends the opposite of current: true asks for removal, false asks for adding. An error
        // gives result(null).
        addToUndisposable(dataManager.events.changeSchedule(eventId, !current)
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe({ result(it) }, { result(null) }))
    }

    /** Tags tapped in the rows and categories picked for the chips. */
    @SubscribeRxBus
    fun subscribeSelect() = RxBusSubscribe(RxBusModelSelectCommon::class.java) {
        // Only the two row types pick a list. Any other type returns before it touches a list or
        // reloads.
        val list = when (it.type) {
            "ADAPTER_COMMON_EVENT_TAG" -> tags
            "ADAPTER_COMMON_EVENT_CATEGORY" -> cats
            else -> return@RxBusSubscribe
        }
        // The bus may carry the very list held here. Clearing it first would empty it before
        // addAll, so the copy is skipped in that case.
        if (list !== it.ids) list.apply { clear(); addAll(it.ids) }
        // The view gets its own copy, so later clears here leave it alone. A null customKey
        // becomes an empty string.
        viewState.changeFilter(it.type, ArrayList(list), it.customKey.orEmpty())
        updateList()
    }

    @SubscribeRxBus
    fun subscribeEventUpdate() = RxBusSubscribe(RxBusPushEventsPublicUpdate::class.java) { viewState.stateChangeEvent(it.event) }

    @SubscribeRxBus
    fun subscribeCalendarDate() = RxBusSubscribe(RxBusEventsCalendarDate::class.java) { viewState.selectDate(it.day, it.timeZone) }

    @SubscribeRxBus
    override fun subscribeClickCloseSearch() = RxBusSubscribe(RxBusClickBackPressed::class.java) { viewState.closeSearch() }
}
