/*
 * Loads communities page by page from dataManager.hl and pushes them to the view, but only once
 * ModelHlTokenList holds a token for the current connection; a RxBusUpdateLoginHL event loads page
 * 1 again. The file also carries helpers used by the discussion presenters: joinMember, and
 * lookups that read the communities getCommunities and joinCommunity saved.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.gen_models.findById
import com.selsatra.gen_models.isCanUserJoin
import com.selsatra.gen_models.isMember
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.module.utils._interfaces.SimpleSearchListPresenter
import me.fenveto.core_selsatra.base.BasePresenter
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusClickBackPressed
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.hl.base.RxBusUpdateLoginHL
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelCommunity
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelHlTokenList
import retrofit2.HttpException

/**
 * The communities, loaded while the user is signed in to the community service.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterCommunityList : BasePresenterKt<ViewCommunityList>(), SimpleSearchListPresenter {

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
        // Returns before touching the view, so no spinner shows while signed out.
        if (!ModelHlTokenList.isUserLoginHL()) return
        // The refresh spinner shows only for page 1; later pages show just the progress bar.
        viewState.stateRefreshingView(page == 1)
        viewState.stateProgressBar(true)
        // Page 1 replaces the adapter items and any other page appends them. HTTP errors are
        // dropped without a message; other errors go to the bus.
        addToUndisposable(dataManager.hl.getCommunities(getSearch().orEmpty(), page)
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally {
                viewState.stateRefreshingView(false)
                viewState.stateProgressBar(false)
            }
            .subscribe({ if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it) }, { if (it !is HttpException) rxBus.post(RxBusShowMessageError(it)) }))
    }

    @SubscribeRxBus
    override fun subscribeClickCloseSearch() = RxBusSubscribe(RxBusClickBackPressed::class.java) { viewState.closeSearch() }

    @SubscribeRxBus
    fun subscribeUpdateLogin() = RxBusSubscribe(RxBusUpdateLoginHL::class.java) { updateList() }
}

/** Joins the community [communityKey]; [onOk] gets it as it is now. */
fun BasePresenter<*>.joinMember(communityKey: String, onOk: (ModelCommunity) -> Unit) {
    // On failure the error is posted as a message and onOk is not called.
    addToUndisposable(dataManager.hl.joinCommunity(communityKey).compose(ThreadSchedulers.singleSchedulers()).subscribe(onOk, { rxBus.post(RxBusShowMessageError(it)) }))
}

/** The community [communityKey] as last loaded. */
internal fun community(communityKey: String) = ModelCommunity.findById(communityKey).firstOrNull()
/**
 * False both when the community was never loaded and when the user is not a member; canJoin below
 * behaves the same way.
 */
internal fun isMemberOf(communityKey: String) = community(communityKey)?.isMember() == true
internal fun canJoin(communityKey: String) = community(communityKey)?.isCanUserJoin() == true
