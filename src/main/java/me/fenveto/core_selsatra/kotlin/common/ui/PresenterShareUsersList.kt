/*
 * Lists members page by page for sharing and marks the banned ones as disabled. Search text
 * arrives as RxBusShareSearch and reloads page 1, while RxBusShareSave forwards Done to the view.
 * After each page, the ids of banned members on that page join a list kept for the presenter's
 * life, and the whole list goes to setDisable. sendShare opens or gets a direct chat for each
 * member and sends the text into it.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.BaseSharedPreferences
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShareSave
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShareSearch
import me.fenveto.core_selsatra.kotlin.common.base.RxBusStateSearch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The members to share to (those blocked can't be ticked), page by page with the screen's search. */
@InjectViewState
@AutoInjectAppComponent
class PresenterShareUsersList : BasePresenterKt<ViewShareUsersList>(), KoinComponent {

    /**
     * Resolved from Koin on first use.
     */
    private val preferences: BaseSharedPreferences by lazy { get<BaseSharedPreferences>() }
    private var search: String? = null
    /**
     * Grows with every loaded page and is never cleared here, so ids from earlier pages and
     * searches stay disabled.
     */
    private val disabled = ArrayList<String>()

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {
        // Subscribed on each attach; search state changes on the bus go straight to statusSearch.
        addToUndisposable(RxBusSubscribe(RxBusStateSearch::class.java) { viewState.statusSearch(it.state) }.subscribe(rxBusRoot))
        updateListPage(1)
    }

    @SubscribeRxBus
    fun subscribeSave() = RxBusSubscribe(RxBusShareSave::class.java) { viewState.onClickSave() }

    @SubscribeRxBus
    fun subscribeSearch() = RxBusSubscribe(RxBusShareSearch::class.java) {
        search = it.query
        updateListPage(1)
    }

    fun updateListPage(page: Int) {
        viewState.stateRefreshingView(true)
        addToUndisposable(dataManager.members.getListMembers(HashMap(), listOf(), search, page, false).compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({
                if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it)
                // setDisable gets the whole collected list, not just this page's ids.
                viewState.setDisable(disabled.apply { addAll(it.map { m -> m.id }.filter { id -> preferences.memberIsBan(id) }) })
            }, {}))
    }

    /** Sends [text] to each member of [ids] in their direct chat; [callback] gets null once all got it, else the error. */
    fun sendShare(text: String, ids: List<String>, callback: (String?) -> Unit) =
        send(this, ids.map { id -> dataManager.chat.createChatDirect(id).flatMap { dataManager.chat.sendMessage(it.id, text) } }, callback)
}
