/*
 * Fetches what's-new pages from the server. A view attaching, or a refresh, reloads page 1 and
 * replaces the list while the refreshing state is shown. updateListPage appends any later page
 * without showing that state. Failures are only logged.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.timber.Timber
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable

/** The what's-new history, newest version first, page by page. */
@InjectViewState
@AutoInjectAppComponent
class PresenterWhatNew : BasePresenterKt<ViewWhatNew>() {

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }

    override fun onViewAttach() = updateList()

    fun updateList() {
        viewState.stateRefreshingView(true)
        // A refresh always restarts at page 1.
        addToUndisposable(mDataManager.settings.getWhatNew(1)
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ viewState.setAdapterItems(it) }, { Timber.e(it) }))
    }

    /**
     * Called from the adapter's onNexPage, which passes the page number on unchanged.
     */
    fun updateListPage(page: Int) {
        addToUndisposable(mDataManager.settings.getWhatNew(page)
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe({ viewState.addAdapterItems(it) }, { Timber.e(it) }))
    }
}
