/*
 * Picks the past or future request by isSpeakerPastAgenda and hands each page to loadPage. A bus
 * event for speaker agenda updates reloads the list through updateList.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.module.utils._base.RxBusSubscribe
import me.fenveto.core_selsatra.kotlin.events.base.RxBusEventsSpeakerUpdateAgendaList
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelPastAgenda

/** A speaker's upcoming sessions (with a row leading to the past ones), or the past ones ([type] "past"). */
@InjectViewState
class PresenterAgendaSpeakerList(private val speakerId: String, type: String) : PresenterAgendaList("", "", false, 0, 0) {

    override val isList = false
    /**
     * Any type other than exactly "past", the empty string included, shows the upcoming sessions.
     */
    override val isSpeakerPastAgenda = type == "past"

    override fun onViewAttach() {
        addToUndisposable(RxBusSubscribe(RxBusEventsSpeakerUpdateAgendaList::class.java) { updateList() }.subscribe(rxBusRoot))
        updateList()
    }

    override fun updateListPage(page: Int) {
        if (isSpeakerPastAgenda) loadPage(page, dataManager.events.getListSpeakerAgendaPast(speakerId, page))
        else {
            // The callback overwrites past while the future list loads, and the map reads it when
            // a page arrives. If page 1 comes with past "4", a ModelPastAgenda(speakerId, "4") row
            // is appended after the sessions. A value of "0", or any later page, leaves the list
            // as it is.
            var past = "0"
            loadPage(page, dataManager.events.getListSpeakerAgendaFuture(speakerId, page) { past = it }
                .map { if (page == 1 && past != "0") it + ModelPastAgenda(speakerId, past) else it })
        }
    }
}
