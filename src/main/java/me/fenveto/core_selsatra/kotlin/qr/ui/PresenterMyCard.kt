/*
 * On attach, the member held in ModelMember.me, if there is one, goes to the view at once. A
 * server fetch then starts, and its non-null result replaces that member. Refreshing is on during
 * the fetch and is turned off by doFinally on success or failure; errors are only logged.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.timber.Timber
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember

/** The signed-in member's own card: the stored profile first, then the server's. */
@InjectViewState
@AutoInjectAppComponent
class PresenterMyCard : BasePresenterKt<ViewMyCard>() {

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }

    override fun onViewAttach() {
        ModelMember.me?.let { viewState.setModel(it) }
        getUser()
    }

    fun getUser() {
        viewState.stateRefreshingView(true)
        addToUndisposable(mDataManager.members.getUser()
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ it?.let { viewState.setModel(it) } }, { Timber.e(it) }))
    }
}
