/*
 * Loads an RSS feed's items by page: page 1 replaces the adapter items, later pages append, and
 * errors go to the bus as RxBusShowMessageError.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError

/** The items of the RSS (podcast) feed [rssId], page by page. */
@InjectViewState
@AutoInjectAppComponent
class PresenterRssList(private val rssId: String) : BasePresenterKt<ViewRssList>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Every attach reloads page 1.
     */
    override fun onViewAttach() = updateList()

    fun updateList() = updateListPage(1)

    /**
     * Callers pass 2 or more to append; updateList is the page 1 case.
     */
    fun updateListPage(page: Int) {
        viewState.stateRefreshingView(true)
        // The refresh indicator is cleared in doFinally, after success or error.
        addToUndisposable(dataManager.news.getListRss(rssId, page).compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it) },
                { mRxBus.post(RxBusShowMessageError(it)) }))
    }
}
