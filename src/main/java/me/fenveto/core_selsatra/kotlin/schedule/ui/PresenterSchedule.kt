/*
 * Loads the schedule list page. On attach, it first shows the schedules already stored locally,
 * then requests page 1, whose result replaces them. Later pages are appended to the list. Every
 * request carries the current search text from getSearch(). A back-press event on the bus closes
 * the search.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.gen_models.findAll
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.module.utils._interfaces.SimpleSearchListPresenter

import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusClickBackPressed
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelSchedule

@InjectViewState
@AutoInjectAppComponent
class PresenterSchedule : BasePresenterKt<ViewSchedule>(), SimpleSearchListPresenter {

    override fun onViewAttach() {
        // Stored items show at once. The page 1 response then overwrites them through
        // setAdapterItems.
        updateListDb()
        updateList()
    }

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun updateListDb() {
        viewState.setAdapterItems(ModelSchedule.findAll())
    }

    override fun updateList() {
        updateListPage(1)
    }

    override fun updateListPage(page: Int) {
        // The refresh indicator turns on only for page 1. Later pages call this with false.
        viewState.stateRefreshingView(page == 1)

        // The third argument is true only for page 1 with no search. Page 1 with a search, or page
        // 2 without one, both pass false.
        val disposable = mDataManager.schedule.listSchedule(getSearch(), page, page == 1 && getSearch() == null)
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally { viewState.stateRefreshingView(false) }
                .subscribe({
                    if(page == 1) {
                        viewState.setAdapterItems(it)
                    } else {
                        viewState.addAdapterItems(it)
                    }
                }, {
                    // A failure on page 1 empties the list; a later page keeps loaded items. Then
                    // posts the raw error.
                    if(page == 1) {
                        viewState.setAdapterItems(emptyList())
                    }
                    mRxBus.post(RxBusShowMessageError(it))
                })
        // The subscription is handed to the base presenter to hold.
        addToUndisposable(disposable)

    }


    @SubscribeRxBus
    override fun subscribeClickCloseSearch(): RxBusSubscribe<*> {
        // Closes the search on each RxBusClickBackPressed event received while this subscription
        // is active.
        return RxBusSubscribe(RxBusClickBackPressed::class.java) {
            viewState.closeSearch()
        }
    }
}
