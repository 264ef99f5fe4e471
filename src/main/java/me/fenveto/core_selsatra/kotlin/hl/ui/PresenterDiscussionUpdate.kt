/*
 * Holds the target community of a new discussion and posts it with addDiscussion. The target can
 * change while the screen is open: a RxBusModelSelectCommon of type ADAPTER_ADAPTER_HL_COMMUNITY
 * sets the key, takes the name from the stored communities and asks the view to redraw.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import retrofit2.HttpException

/**
 * A new discussion in the community [selectCommunityKey] (first [communityKey], then as picked);
 * once started it goes out on the bus for the discussions list.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterDiscussionUpdate(communityKey: String, var communityName: String, selectKey: String) : BasePresenterKt<ViewDiscussionUpdate>() {

    /**
     * An empty selectKey falls back to communityKey: selectKey "" with communityKey "c1" gives
     * "c1", while selectKey "c2" keeps "c2".
     */
    var selectCommunityKey = selectKey.ifEmpty { communityKey }

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}

    fun submitDiscussion(subject: String, body: String) {
        viewState.stateProgressBar(true)
        addToUndisposable(dataManager.hl.addDiscussion(selectCommunityKey, subject, body)
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateProgressBar(false) }
            .subscribe({
                // The new ModelDiscussion goes on rxBus, where PresenterDiscussionList reloads on
                // it; a 403 calls accessIsDenied instead of posting a message.
                rxBus.post(it)
                viewState.success()
            }, { if ((it as? HttpException)?.code() == 403) viewState.accessIsDenied() else rxBus.post(RxBusShowMessageError(it)) }))
    }

    @SubscribeRxBus
    fun subscribeSelect() = RxBusSubscribe(RxBusModelSelectCommon::class.java) {
        // Uses only the first id; an event of another type or with no ids changes nothing.
        if (it.type == "ADAPTER_ADAPTER_HL_COMMUNITY") it.ids.firstOrNull()?.let { key ->
            selectCommunityKey = key
            // The name becomes empty when the picked community is not stored.
            communityName = community(key)?.communityName.orEmpty()
            viewState.updateCommunity()
        }
    }
}
