/*
 * Pages through the discussions under discussionKey, filtered by the search text, and sends them
 * to the view. It also answers membership from the stored communities, leaves a community, opens
 * the new-discussion screen, and hides or shows a floating button the view hands in through
 * fabCommonAdd.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.errorsUtils.ErrorsUtils
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.module.utils._interfaces.SimpleSearchListPresenter
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._intents.IntentHL
import me.fenveto.core_selsatra.kotlin._intents.discussionUpdate
import me.fenveto.core_selsatra.kotlin.common.base.RxBusClickBackPressed
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelCommunity
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussion

/**
 * The discussions of the community [communityKey] (its discussion [discussionKey]); a discussion
 * started from here comes back on the bus as its ModelDiscussion and the list loads again.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterDiscussionList(val communityKey: String, val communityName: String, private val discussionKey: String) :
    BasePresenterKt<ViewDiscussionList>(), SimpleSearchListPresenter {

    /**
     * Read from the stored communities on each access, so it follows the state saved by
     * joinCommunity or leaveCommunity.
     */
    val isJoin: Boolean get() = isMemberOf(communityKey)
    /**
     * Set by the view; while null, hide and show do nothing.
     */
    var fabCommonAdd: FloatingActionButton? = null

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {
        updateList()
    }

    override fun updateListDb() {}

    override fun updateList() {
        updateListPage(1)
    }

    override fun updateListPage(page: Int) {
        // Page 1 shows the refresh spinner and replaces the items; other pages append. No
        // stored-token check runs here, unlike the communities list.
        viewState.stateRefreshingView(page == 1)
        viewState.stateProgressBar(true)
        // Any error, HTTP included, is shown as a dialog instead of being posted to the bus.
        addToUndisposable(dataManager.hl.getDiscussions(discussionKey, getSearch().orEmpty(), page)
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally {
                viewState.stateRefreshingView(false)
                viewState.stateProgressBar(false)
            }
            .subscribe({ if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it) }, { viewState.showErrorDialog(ErrorsUtils.getError(it)) }))
    }

    fun fabCommonAddHide() {
        fabCommonAdd?.hide()
    }

    fun fabCommonAddShow() {
        fabCommonAdd?.show()
    }

    fun openDiscussionUpdate(context: Context, model: ModelCommunity) {
        // Starts the new-discussion screen with the community's id and name.
        context.startActivity(IntentHL.discussionUpdate(context, model.id, model.communityName))
    }

    fun leaveMember(communityKey: String, onOk: () -> Unit) {
        // onOk gets nothing; the community ServiceHL saves on leaving is what isJoin reads
        // afterwards.
        addToUndisposable(dataManager.hl.leaveCommunity(communityKey).compose(ThreadSchedulers.singleSchedulers())
            .subscribe({ onOk() }, { rxBus.post(RxBusShowMessageError(it)) }))
    }

    @SubscribeRxBus
    override fun subscribeClickCloseSearch() = RxBusSubscribe(RxBusClickBackPressed::class.java) { viewState.closeSearch() }

    @SubscribeRxBus
    fun subscribeAdded() = RxBusSubscribe(ModelDiscussion::class.java) { updateList() }
}
