/*
 * Feeds the saved-cards list view. updateList reloads page one and replaces the adapter's items,
 * and updateListPage appends a later page; both use the current search. On the root bus,
 * RxBusUpdateCardsList triggers a reload, and RxBusSearchCards stores the new search and then
 * reloads.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.timber.Timber
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusStatusProgressActionBar
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.qr.base.RxBusSearchCards
import me.fenveto.core_selsatra.kotlin.qr.base.RxBusUpdateCardsList
import me.fenveto.core_selsatra.kotlin.qr.base.RxBusUpdateItem

/**
 * The saved cards, newest first, page by page, filtered by the QR hub's search. Deleting, clearing
 * and exporting show the hub's toolbar progress while they run.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterCards : BasePresenterKt<ViewCards>() {

    /**
     * Null means no filter. It is kept so that later pages use the same search as page one.
     */
    private var search: String? = null

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }

    override fun onViewAttach() {
        addToUndisposable(RxBusSubscribe(RxBusUpdateCardsList::class.java) { updateList() }.subscribe(rxBusRoot))
        addToUndisposable(RxBusSubscribe(RxBusSearchCards::class.java) { search = it.search; updateList() }.subscribe(rxBusRoot))
        // Loads page one once both bus subscriptions are set up.
        updateList()
    }

    /** The row of the member shows the member as the server has it now, under the same saved date. */
    @SubscribeRxBus
    fun subscribeUpdateItem() = RxBusSubscribe(RxBusUpdateItem::class.java) { rx ->
        viewState.getAdapter { adapter ->
            ((adapter as BaseAdapter).items.firstOrNull { it is ModelMember && it.id == rx.userId } as ModelMember?)?.let { card ->
                addToUndisposable(mDataManager.members.getUser(rx.userId)
                    .compose(ThreadSchedulers.singleSchedulers())
                    .subscribe({ it?.run { userCard = card.userCard; viewState.updateItem(this) } }, { Timber.e(it) }))
            }
        }
    }

    fun updateList() {
        // doFinally clears the spinner after success and after failure alike.
        viewState.stateRefreshingView(true)
        addToUndisposable(mDataManager.qr.getCards(search, 1)
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ viewState.setAdapterItems(it) }, { Timber.e(it) }))
    }

    /**
     * Appended pages show no spinner, and a failure is only logged.
     */
    fun updateListPage(page: Int) {
        addToUndisposable(mDataManager.qr.getCards(search, page)
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe({ viewState.addAdapterItems(it) }, { Timber.e(it) }))
    }

    fun deletesCard(ids: ArrayList<String>) = withProgress(mDataManager.qr.deleteCards(ids)) { viewState.deleteSuccess() }

    fun clearAllCards() = withProgress(mDataManager.qr.clearCards()) { viewState.deleteSuccess() }

    /**
     * getValue throws if file_name or csv is missing, and that error is only logged, like any
     * other.
     */
    fun exportAllCards() = withProgress(mDataManager.qr.exportCards()) { viewState.saveCardsCSV(it.getValue("file_name"), it.getValue("csv")) }

    private fun <T : Any> withProgress(single: Single<T>, onSuccess: (T) -> Unit) {
        // The progress bar goes on before subscribing and off in doFinally, after success, error
        // or disposal; on error, onSuccess is skipped.
        mRxBus.post(RxBusStatusProgressActionBar(true))
        addToUndisposable(single
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { mRxBus.post(RxBusStatusProgressActionBar(false)) }
            .subscribe(onSuccess, { Timber.e(it) }))
    }
}
