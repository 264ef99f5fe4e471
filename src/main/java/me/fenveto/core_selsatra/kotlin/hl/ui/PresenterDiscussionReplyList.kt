/*
 * Shows the replies of one thread page by page. onViewAttach subscribes to two rxBusRoot events
 * and then loads page 1; each event also reloads page 1. isJoin and isCanUserJoin read the stored
 * community, so they are false if it was never loaded.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.hl.base.RxBusHLDiscussionReplyListUpdate
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussionReply

/**
 * The replies of the discussion [discussionThreadKey], loaded again on RxBusHLDiscussionReplyListUpdate
 * and when the user's reply comes back (root bus): the list then shows that reply ([getModel]).
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterDiscussionReplyList(private val communityKey: String, private val discussionThreadKey: String) : BasePresenterKt<ViewDiscussionReplyList>() {

    /**
     * Null until a reply arrives on rxBusRoot; a later reply overwrites it, and nothing here
     * clears it.
     */
    private var model: ModelDiscussionReply? = null
    val isJoin: Boolean get() = isMemberOf(communityKey)
    val isCanUserJoin: Boolean get() = canJoin(communityKey)

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {
        // These listen on rxBusRoot, where PresenterDiscussionReply posts, not on rxBus like the
        // @SubscribeRxBus methods of other presenters.
        addToUndisposable(RxBusSubscribe(RxBusHLDiscussionReplyListUpdate::class.java) { updateList() }.subscribe(rxBusRoot))
        addToUndisposable(RxBusSubscribe(ModelDiscussionReply::class.java) {
            // Set before the reload starts, so getModel already returns the new reply when the
            // items arrive.
            model = it
            updateList()
        }.subscribe(rxBusRoot))
        updateList()
    }

    /** The reply to show after a load: the one the user just sent. */
    fun getModel(): ModelDiscussionReply? = model

    fun updateList() {
        updateListPage(1)
    }

    fun updateListPage(page: Int) {
        // Only the refresh spinner on page 1, no progress bar; errors of any kind go to the bus as
        // a message.
        viewState.stateRefreshingView(page == 1)
        addToUndisposable(dataManager.hl.getReplies(discussionThreadKey, page)
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it) }, { rxBus.post(RxBusShowMessageError(it)) }))
    }
}
