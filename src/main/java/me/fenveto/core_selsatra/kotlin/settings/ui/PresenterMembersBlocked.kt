/*
 * Loads the blocked members when a view attaches and unblocks the selected ones. Both paths turn
 * on the view's refreshing state. After unblocking, a chat block event is posted and the list is
 * reloaded, and that reload's doFinally turns the refreshing state off.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.timber.Timber
import io.reactivex.Observable
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatBlockUser
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberShort

@InjectViewState
@AutoInjectAppComponent
class PresenterMembersBlocked : BasePresenterKt<ViewMembersBlocked>() {

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }

    override fun onViewAttach() = updateList()

    fun updateList() {
        viewState.stateRefreshingView(true)
        addToUndisposable(mDataManager.settings.getMembersBlocked()
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ viewState.setAdapterItems(it) }, { Timber.e(it) }))
    }

    /** Unblocks the selected members of [items], one after the other, then shows the list again. */
    fun deleteUserBlock(items: List<Any>) {
        viewState.stateRefreshingView(true)
        // Only selected ModelMemberShort items are sent. concatMapSingle waits for each request
        // before starting the next. An empty selection still completes, posts the event and
        // reloads.
        addToUndisposable(Observable.fromIterable(items.filter { it is ModelMemberShort && it.isSelected })
            .concatMapSingle { mDataManager.common.deleteUserBlock((it as ModelMemberShort).id) }
            .toList()
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe({
                mRxBus.post(RxBusChatBlockUser())
                updateList()
            }, {
                viewState.stateRefreshingView(false)
                mRxBus.post(RxBusShowMessageError(it))
            }))
    }
}
