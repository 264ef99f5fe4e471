/*
 * Loads the user's notes page by page with the current search text and shows them in ViewNoteList.
 * Page 1 replaces the rows and owns the spinner, later pages append, and a failed request posts an
 * error message on the Rx bus. It handles two bus events: a back press closes the search, and a
 * notes update reloads page 1.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.module.utils._interfaces.SimpleSearchListPresenter
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusClickBackPressed
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.members.data_members.getListNotes
import me.fenveto.core_selsatra.kotlin.members.base.RxBusUpdateUserNotes

/** The signed-in user's notes, newest first; reloads when a note changes. */
@InjectViewState
@AutoInjectAppComponent
class PresenterNoteList : BasePresenterKt<ViewNoteList>(), SimpleSearchListPresenter {

    override fun onViewAttach() {
        updateList()
    }

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Nothing is stored locally, so nothing is shown before the request.
     */
    override fun updateListDb() {}

    override fun updateList() {
        updateListPage(1)
    }

    override fun updateListPage(page: Int) {
        // The spinner shows only for page 1, and doFinally turns it off after success or error.
        viewState.stateRefreshingView(page == 1)
        val disposable = mDataManager.members.getListNotes(getSearch(), page)
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally { viewState.stateRefreshingView(false) }
                .subscribe({
                    // Page 1 replaces every row, while later pages add to the end.
                    if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it)
                }, {
                    mRxBus.post(RxBusShowMessageError(it))
                })
        addToUndisposable(disposable)
    }

    @SubscribeRxBus
    override fun subscribeClickCloseSearch(): RxBusSubscribe<*> = RxBusSubscribe(RxBusClickBackPressed::class.java) {
        viewState.closeSearch()
    }

    /**
     * Any RxBusUpdateUserNotes event reloads from page 1, which drops the later pages already
     * loaded.
     */
    @SubscribeRxBus
    fun subscribeUpdateNotes(): RxBusSubscribe<*> = RxBusSubscribe(RxBusUpdateUserNotes::class.java) {
        updateList()
    }
}
