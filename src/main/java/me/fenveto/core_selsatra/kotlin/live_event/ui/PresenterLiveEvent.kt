/*
 * Presenter for the live event screen: once a selected event id is set, it loads that event's live
 * view and a paged agenda list from dataManager and passes the results to the view state. Both
 * loads run through ThreadSchedulers.singleSchedulers(), show the progress bar while running and
 * hide it in doFinally on success or error, and post any failure to mRxBus as
 * RxBusShowMessageError. The filters map is shared state sent with every agenda request, so
 * changes to it only apply on the next updateListPage call. setSelectEvent has to run before the
 * view attaches, or onViewAttach loads nothing.
 */
package me.fenveto.core_selsatra.kotlin.live_event.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.module.utils._interfaces.FiltersListPresenter
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError

@InjectViewState
@AutoInjectAppComponent
class PresenterLiveEvent: BasePresenterKt<ViewLiveEvent>(), FiltersListPresenter {

    override fun onViewAttach() {
        getLiveEvent()
    }

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Id of the event to show; while it is null, both getLiveEvent and updateListPage return
     * without calling the view or dataManager.
     */
    private var selectEvent: String? = null

    private fun getLiveEvent() {
        if (selectEvent != null) {
            viewState.stateProgressBar(true)
            val disposable = dataManager.liveEvents.getEventsViewLive(selectEvent!!)
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally {
                    viewState.stateProgressBar(false)
                }
                .subscribe({
                    viewState.initLiveEvent(it)
                },{e->
                    mRxBus.post(RxBusShowMessageError(e))
                })
            addToUndisposable(disposable)
        }
    }

    override fun updateListDb() {

    }

    override fun updateListPage(page: Int) {
        if (selectEvent != null) {
            viewState.stateProgressBar(true)
            val disposable = dataManager.events.getListEventAgenda(null, selectEvent!!, filters, emptyList(), page, false)
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally {
                    viewState.stateProgressBar(false)
                }
                .subscribe({
                    // Page 1 replaces the adapter contents, as when updateList refreshes; any
                    // later page, such as 2, is appended to what the view already shows.
                    if(page == 1) {
                        viewState.setAdapterItems(it)
                    } else {
                        viewState.addAdapterItems(it)
                    }
                    viewState.stateProgressBar(false)
                },{e->
                    mRxBus.post(RxBusShowMessageError(e))
                })
            addToUndisposable(disposable)
        }
    }

    override fun updateList() {
        updateListPage(1)
    }

    override val filters = HashMap<String, String>()

    /**
     * Only empties the map and does not reload, so the list keeps its filtered items until
     * updateList or updateListPage runs again.
     */
    override fun removeFilterAll() {
        filters.clear()
    }

    fun setSelectEvent(selectEvent: String?) {
        this.selectEvent = selectEvent
    }
}
