/*
 * Loads the chats of one type page by page from the data manager and keeps the list in step with
 * chat events from the RxBus. Each load turns the refresh spinner on and turns it off again when
 * the request ends either way. Page 1 replaces the list and later pages append to it. Update
 * events for this type reload from page 1, other changes of this type patch one row, a leave
 * removes one row, and a block reloads.
 */
package me.fenveto.core_selsatra.feature.chat.fragments

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatAction
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatBlockUser
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatDirectActionUpdate
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatGroupActionLeave
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatGroupActionUpdate

@InjectViewState
@AutoInjectAppComponent
class PresenterChatDialog(val type: String) : BasePresenterKt<ViewChatDialog>() {

    /**
     * Dependencies such as mDataManager come from the static app component and must be injected
     * before any load.
     */
    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }

    /**
     * Every attach of a view reloads from page 1.
     */
    override fun onViewAttach() = updateList()

    fun updateList() = updateListPage(1)

    fun updateListPage(page: Int) {
        viewState.stateRefreshingView(true)
        // Kept in the presenter's disposables. doFinally runs after success or failure, so the
        // spinner never stays on.
        addToUndisposable(mDataManager.chat.getDialogs(type, page)
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it) }, { }))
    }

    /** A chat of this type changed (from the chat listener): a new message (or chat) reloads the list, the server putting it first. */
    @SubscribeRxBus
    fun subscribeChatAction() = RxBusSubscribe(RxBusChatAction::class.java) {
        // The other tab's presenter hears the same event, so events for the other type are dropped
        // here.
        if (it.model.type != type) return@RxBusSubscribe
        // An update event reloads the whole list so the changed chat takes its new place. Any
        // other action only patches that chat's row in place.
        if (it is RxBusChatDirectActionUpdate || it is RxBusChatGroupActionUpdate) updateList() else viewState.updateItem(it.model)
    }

    @SubscribeRxBus
    fun subscribeChatLeave() = RxBusSubscribe(RxBusChatGroupActionLeave::class.java) { viewState.removeItem(it.chatId.toString()) }

    @SubscribeRxBus
    fun subscribeBlockUser() = RxBusSubscribe(RxBusChatBlockUser::class.java) { updateList() }
}
