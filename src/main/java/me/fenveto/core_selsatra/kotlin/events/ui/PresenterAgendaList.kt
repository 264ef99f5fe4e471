/*
 * Loads an event's agenda page by page through dataManager.events.getListEventAgenda, passing the
 * search text, eventId, filters, tracks, the page and isMy. The filter state lives here in filters
 * and tracks: setDates writes "from" and "to", subscribeTracks replaces tracks, and each change
 * ends in updateList, which restarts at page 1. Schedule changes update the row in place and post
 * RxBusEventsSpeakerUpdateAgendaList, so other open agenda lists reload.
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
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterAgendaList
import me.fenveto.core_selsatra.kotlin.common.base.RxBusClickBackPressed
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.events.base.RxBusEventsSpeakerUpdateAgendaList
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgenda
import me.fenveto.core_selsatra.kotlin.events.data_events.getTracks

/** The sessions of an event, or my agenda of it ([isMy]): search, date/past filters ("from", "to") and tracks. */
@InjectViewState
@AutoInjectAppComponent
open class PresenterAgendaList(val eventId: String, private val eventTitle: String, override val isMy: Boolean, val eventStart: Int, val eventEnd: Int)
    : BasePresenterKt<ViewAgendaList>(), FiltersListPresenter, SimpleSearchListPresenter, CommonPresenterAgendaList {

    /**
     * Holds keys such as "from" and "to"; the whole map goes with every page request.
     */
    override val filters = HashMap<String, String>()
    /**
     * Track ids picked in the common select screen; replaced as a whole by subscribeTracks.
     */
    val tracks = ArrayList<String>()
    override val isList = true
    override val isSpeakerPastAgenda = false

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /** A list that changed my agenda has updated its own row; the other lists (Agenda, My agenda) reload. */
    override fun onViewAttach() {
        // The subscription is on rxBusRoot, the same bus changeScheduled posts to.
        addToUndisposable(RxBusSubscribe(RxBusEventsSpeakerUpdateAgendaList::class.java) { if (it.from !== this) updateList() }.subscribe(rxBusRoot))
    }

    fun isMyAgenda() = isMy

    fun getEventTitle() = eventTitle

    /**
     * There is no local cache step; lists load only from the network request.
     */
    override fun updateListDb() {}

    override fun updateList() {
        // Page 1 makes loadPage replace the rows and show the refresh indicator.
        updateListPage(1)
    }

    override fun updateListPage(page: Int) {
        // Each page reads filters and tracks at call time, so a change made while paging applies
        // from the next page on.
        loadPage(page, dataManager.events.getListEventAgenda(getSearch(), eventId, filters, tracks, page, isMy))
    }

    override fun removeFilterAll() {
        // Only clears the state; the caller must still call updateList.
        filters.clear()
        tracks.clear()
    }

    /** The date range in Unix seconds; null drops that end. */
    fun setDates(from: String?, to: String?) {
        // For example, setDates(from, null) keeps the lower bound and removes any "to" left from
        // an earlier pick.
        if (from == null) removeFilter("from") else setFilter("from", from)
        if (to == null) removeFilter("to") else setFilter("to", to)
    }

    /** The track chip shows only for an event with tracks. */
    fun checkTracksListIsEmpty() {
        // A failed tracks request is treated like an event without tracks, so the chip stays
        // hidden.
        addToUndisposable(dataManager.events.getTracks(eventId).compose(ThreadSchedulers.singleSchedulers())
            .subscribe({ viewState.initFilterChips(it.isNotEmpty()) }, { viewState.initFilterChips(false) }))
    }

    override fun addScheduled(agenda: ModelAgenda, result: (Any?) -> Unit) = changeScheduled(agenda, true, result)

    override fun delScheduled(agenda: ModelAgenda, result: (Any?) -> Unit) = changeScheduled(agenda, false, result)

    private fun changeScheduled(agenda: ModelAgenda, add: Boolean, result: (Any?) -> Unit) {
        // add chooses between the add and delete calls; both share the same success and failure
        // handling.
        addToUndisposable((if (add) dataManager.events.addScheduled(agenda.id) else dataManager.events.delScheduled(agenda.id))
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe({
                // The flag changes only after the server call succeeds, so the row never shows a
                // state the server refused.
                agenda.scheduled = if (add) "1" else "0"
                // On failure the callback gets null instead of the agenda, so the caller can tell
                // the two cases apart.
                result(agenda)
                // Posted last, so the other lists reload only after this row is already updated.
                rxBusRoot.post(RxBusEventsSpeakerUpdateAgendaList(this))
            }, { result(null) }))
    }

    /** The tracks picked for this event's Agenda list (My agenda offers no filters). */
    @SubscribeRxBus
    fun subscribeTracks() = RxBusSubscribe(RxBusModelSelectCommon::class.java) {
        // A pick for another event's tracks, or any pick while this is My agenda, is ignored.
        if (it.type == "ADAPTER_COMMON_AGENDA_TRACK" && it.params["eventId"] == eventId && !isMy) {
            // The new pick replaces the old tracks rather than adding to them.
            tracks.apply { clear(); addAll(it.ids) }
            // A copy goes to the view, so later changes to tracks do not alter what the view
            // holds.
            viewState.changeFilter(it.type, ArrayList(tracks))
            updateList()
        }
    }

    /**
     * A back press while searching closes the search.
     */
    @SubscribeRxBus
    override fun subscribeClickCloseSearch() = RxBusSubscribe(RxBusClickBackPressed::class.java) { viewState.closeSearch() }
}
