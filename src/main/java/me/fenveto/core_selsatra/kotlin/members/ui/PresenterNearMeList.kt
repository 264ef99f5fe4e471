/*
 * Loads members near the signed-in user page by page and passes them to ViewNearMeList, which both
 * the list fragment and the map fragment implement. Attaching a view loads page 1. Page 1 replaces
 * the items, later pages append, and errors become an error message on the bus.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.members.data_members.getListNearMe

/** Members near the signed-in user, nearest first, page by page (the list tab and the map tab). */
@InjectViewState
@AutoInjectAppComponent
class PresenterNearMeList : BasePresenterKt<ViewNearMeList>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {
        updateList()
    }

    fun updateList() {
        updateListPage(1)
    }

    fun updateListPage(page: Int) {
        // The spinner shows only for page 1, and doFinally hides it after success or error.
        viewState.stateRefreshingView(page == 1)
        // The first argument is always null here, and only the page number varies.
        val disposable = mDataManager.members.getListNearMe(null, page)
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally { viewState.stateRefreshingView(false) }
                .subscribe({
                    if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it)
                }, {
                    mRxBus.post(RxBusShowMessageError(it))
                })
        // The same add-and-replace split applies to both fragments.
        addToUndisposable(disposable)
    }
}
