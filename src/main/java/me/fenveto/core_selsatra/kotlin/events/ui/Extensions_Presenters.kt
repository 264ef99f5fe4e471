package me.fenveto.core_selsatra.kotlin.events.ui

import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.module.utils._interfaces.SimpleListView
import io.reactivex.Single
import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import retrofit2.HttpException

/** Shows one page of a list: page 1 replaces the rows (with the refresh indicator), later pages add to them; an HTTP failure is shown by the list's service, any other here. */
fun <V> BasePresenterKt<V>.loadPage(page: Int, request: Single<out List<Any?>>) where V : BaseMvpView, V : SimpleListView {
    viewState.stateRefreshingView(page == 1)
    addToUndisposable(request.compose(ThreadSchedulers.singleSchedulers())
        .doFinally { viewState.stateRefreshingView(false) }
        .subscribe({ if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it) }, { if (it !is HttpException) mRxBus.post(RxBusShowMessageError(it)) }))
}
